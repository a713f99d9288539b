package app.sheet;

// Stand-in for an unidentified library's sampler under the app's name: samples values along a timeline (type only).
public interface Sampler {
}
