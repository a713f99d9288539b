// Stand-in for Material's EdgeTreatment under the app's name: how a shape's edge is drawn; this base draws it straight.
package app.sheet;

public class EdgeStyle {
}
