package app.sheet;

// Stand-in for Material's RoundedCornerTreatment under the app's name: a rounded corner.
public class RoundCornerStyle extends CornerStyle {
}
