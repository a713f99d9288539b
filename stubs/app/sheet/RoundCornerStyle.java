// Stand-in for Material's RoundedCornerTreatment under the app's name: a rounded corner.
package app.sheet;

public class RoundCornerStyle extends CornerStyle {
}
