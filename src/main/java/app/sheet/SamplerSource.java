package app.sheet;

// What a Sampler reads from (type only).
public interface SamplerSource {
}
