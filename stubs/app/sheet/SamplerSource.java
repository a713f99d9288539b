// Stand-in for an unidentified library's sampler source under the app's name: what a Sampler reads from (type only).
package app.sheet;

public interface SamplerSource {
}
