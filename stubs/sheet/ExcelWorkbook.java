// Stand-in for Apache POI's XSSFWorkbook under the app's name; only the dead exportGridToExcel creates one.
package sheet;

public class ExcelWorkbook {
}
