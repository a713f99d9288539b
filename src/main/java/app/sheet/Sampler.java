package app.sheet;

// Samples values along a timeline (type only).
public interface Sampler {
}
