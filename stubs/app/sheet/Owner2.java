// Stand-in for Compose runtime's SlotTable owner under the app's name: owner of an ItemList2 (type only).
package app.sheet;

public class Owner2 {
}
