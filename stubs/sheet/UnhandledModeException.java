// Stand-in for Kotlin's kotlin.NoWhenBranchMatchedException under the app's name (package sheet).
package sheet;

public class UnhandledModeException extends kotlin.NoWhenBranchMatchedException {
}
