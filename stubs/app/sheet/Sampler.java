// Stand-in for an unidentified library's sampler under the app's name: samples values along a timeline (type only).
package app.sheet;

public interface Sampler {
}
