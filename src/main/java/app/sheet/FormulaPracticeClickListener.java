/*
 * One click listener for the formula practice screen, where the action number picks what a tap
 * does: dismiss the popup, bring the content screen forward, share the grid as a PNG, export it as
 * a PDF, open the file menu, close the custom keyboard, toggle an absolute reference, or show an
 * Excel-export toast. The share and PDF branches take the grid size from the activity's excelGrid
 * and the cell text from its cellModels map. Both draw the same header, grid and footer layout
 * onto an 842 by 595 canvas, keeping one slot at the left for row numbers. The file-menu branch
 * creates more listeners, including one of this class with action 7.
 */
package app.sheet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.myapplication.ContentActivity;
import com.example.myapplication.FormulaPracticeActivity;
import com.example.myapplication.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class FormulaPracticeClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Values 0 to 6 have their own cases; any other value, such as the
     * 7 used by the file menu, falls to the default toast.
     */
    public final int action;
    public final FormulaPracticeActivity activity;

    public FormulaPracticeClickListener(FormulaPracticeActivity formulaPracticeActivity, int i) {
        this.action = i;
        this.activity = formulaPracticeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FormulaPracticeActivity formulaPracticeActivity = this.activity;
        switch (this.action) {
            case 0: {
                // Each branch first checks the captured activity, which throws a
                // NullPointerException if it is null, before touching it.
                Intrinsics.checkNotNullParameter(formulaPracticeActivity, "this$0");
                formulaPracticeActivity.dismissPopup();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(formulaPracticeActivity, "this$0");
                Intent intent2 = new Intent(formulaPracticeActivity, (Class<?>) ContentActivity.class);
                // REORDER_TO_FRONT brings an existing ContentActivity in the task to the front
                // instead of stacking a new copy on top of this screen.
                intent2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                formulaPracticeActivity.startActivity(intent2);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(formulaPracticeActivity, "this$0");
                // With no open file, the image title uses a fixed share name; the name only feeds
                // the title line, because the PNG always gets the same file name.
                String fileName = formulaPracticeActivity.currentFile;
                if (fileName == null) {
                    fileName = "Spreadsheet_Share";
                }
                ViewGroup viewGroup = formulaPracticeActivity.excelGrid;
                if (viewGroup == null) {
                    // Reading excelGrid before it has been assigned throws
                    // UninitializedPropertyAccessException rather than a plain
                    // NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                    throw null;
                }
                // The grid's first child is not counted as a data row, so the row count is the
                // child count minus one, raised to at least 1 so that an empty grid still renders
                // one row.
                int rowCount = viewGroup.getChildCount() - 1;
                if (rowCount < 1) {
                    rowCount = 1;
                }
                ViewGroup viewGroup2 = formulaPracticeActivity.excelGrid;
                if (viewGroup2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                    throw null;
                }
                View childAt = viewGroup2.getChildAt(0);
                TableRow tableRow = childAt instanceof TableRow ? (TableRow) childAt : null;
                // Columns are the first row's children minus one. If that child is not a TableRow
                // the count is 1 minus 1, and both cases are clamped to at least one column.
                int columnCount = (tableRow != null ? tableRow.getChildCount() : 1) - 1;
                if (columnCount < 1) {
                    columnCount = 1;
                }
                // A fixed 842 by 595 bitmap holds the whole sheet. Every coordinate below is an
                // absolute pixel on it, with a 40-unit margin at the left, right and top.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(842, 595, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
                Canvas canvas = new Canvas(bitmapCreateBitmap);
                canvas.drawColor(Color.WHITE);
                // Three shared paints follow: regular black cell text, bold dark-grey header and
                // row-number text, and a light-grey 1-unit stroke for cell borders.
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                paint.setTextSize(10.0f);
                paint.setAntiAlias(true);
                Paint paint2 = new Paint();
                paint2.setColor(Color.DKGRAY);
                paint2.setTextSize(10.0f);
                paint2.setFakeBoldText(true);
                paint2.setAntiAlias(true);
                Paint paint3 = new Paint();
                paint3.setColor(Color.LTGRAY);
                paint3.setStyle(Paint.Style.STROKE);
                paint3.setStrokeWidth(1.0f);
                // The icon is optional: a null decode skips it and any exception is only logged,
                // so the rest of the image is still drawn. It is scaled to 32 times the display
                // density, for example 64 pixels at density 2, and placed at 40,40.
                try {
                    Bitmap bitmapDecodeResource = BitmapFactory.decodeResource(formulaPracticeActivity.getResources(), R.drawable.icon);
                    if (bitmapDecodeResource != null) {
                        int iconSize = (int) (formulaPracticeActivity.getResources().getDisplayMetrics().density * 32.0f);
                        Bitmap bitmapCreateScaledBitmap2 = Bitmap.createScaledBitmap(bitmapDecodeResource, iconSize, iconSize, true);
                        Intrinsics.checkNotNullExpressionValue(bitmapCreateScaledBitmap2, "createScaledBitmap(...)");
                        canvas.drawBitmap(bitmapCreateScaledBitmap2, 40.0f, 40.0f, (Paint) null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Paint paint4 = new Paint();
                paint4.setColor(Color.parseColor("#E75F31"));
                paint4.setTextSize(24.0f);
                paint4.setFakeBoldText(true);
                paint4.setAntiAlias(true);
                Rect rect = new Rect();
                paint4.getTextBounds("\u1219\u12eb", 0, 2, rect);
                // The baseline is set half the measured text height below y 56, which roughly
                // centres the title on y 56, just right of the icon at x 85.
                canvas.drawText("\u1219\u12eb", 85.0f, (rect.height() / 2.0f) + 56.0f, paint4);
                Paint paint5 = new Paint();
                paint5.setColor(Color.GRAY);
                paint5.setTextSize(10.0f);
                paint5.setAntiAlias(true);
                // The document line sits below the icon at 20 density units plus 32 plus the 40
                // margin, so at density 2 it is at 40 + 32 + 40 = 112.
                float documentY = formulaPracticeActivity.getResources().getDisplayMetrics().density * 20.0f + 32.0f + 40.0f;
                // Locale.ROOT keeps upper-casing independent of the device language.
                String upperName = fileName.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                canvas.drawText("Document: ".concat(upperName), 40.0f, documentY, paint5);
                float headerY = documentY + 25.0f;
                // The usable width, 842 - 80 = 762, is split into columnCount + 1 equal slots,
                // with the first slot for row numbers. With 5 columns each slot is 762 / 6 = 127.
                float cellWidth = (842.0f - 40.0f * 2.0f) / (columnCount + 1);
                int i2 = 0;
                while (i2 < columnCount) {
                    String columnName = FormulaPracticeActivity.columnName(i2);
                    i2++;
                    // i2 is incremented before x is computed, so column i2 lands in slot i2 + 1
                    // and slot 0 stays empty above the row numbers. Names are centred by
                    // subtracting their measured width from the slot width.
                    float columnX = (i2 * cellWidth) + 40.0f;
                    canvas.drawRect(columnX, headerY, columnX + cellWidth, headerY + 22.0f, paint3);
                    canvas.drawText(columnName, ((cellWidth - paint2.measureText(columnName)) / 2.0f) + columnX, headerY + 15.0f, paint2);
                }
                // Rows run from 1 to rowCount inclusive. Each row is 22 units tall, and row i's
                // top is at headerY + 22·i, directly under the 22-unit header strip.
                if (1 <= rowCount) {
                    int i3 = 1;
                    while (true) {
                        float rowTop = (i3 * 22.0f) + headerY;
                        float rowBottom = rowTop + 22.0f;
                        canvas.drawRect(40.0f, rowTop, 40.0f + cellWidth, rowBottom, paint3);
                        String strValueOf = String.valueOf(i3);
                        float textY = rowTop + 15.0f;
                        canvas.drawText(strValueOf, ((cellWidth - paint2.measureText(strValueOf)) / 2.0f) + 40.0f, textY, paint2);
                        for (int i4 = 0; i4 < columnCount; i4++) {
                            float cellX = ((i4 + 1) * cellWidth) + 40.0f;
                            StringBuilder sb = new StringBuilder();
                            sb.append(FormulaPracticeActivity.columnName(i4));
                            sb.append(i3);
                            // A cell is looked up by its column name followed by its row number. A
                            // missing model or a null display value draws an empty cell.
                            FormulaPracticeActivity.CellModel cellModel = (FormulaPracticeActivity.CellModel) formulaPracticeActivity.cellModels.get(sb.toString());
                            String displayValue = cellModel != null ? cellModel.getDisplayValue() : null;
                            if (displayValue == null) {
                                displayValue = "";
                            }
                            canvas.drawRect(cellX, rowTop, cellX + cellWidth, rowBottom, paint3);
                            // The character budget is the slot width divided by 6.5, with a
                            // minimum of 2. With 127-unit slots the budget is 19, so a
                            // 25-character value is cut to its first 18 characters plus two dots.
                            int i5 = (int) (cellWidth / 6.5f);
                            if (i5 < 2) {
                                i5 = 2;
                            }
                            if (displayValue.length() > i5) {
                                StringBuilder sb2 = new StringBuilder();
                                String strSubstring = displayValue.substring(0, i5 - 1);
                                Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String…ing(startIndex, endIndex)");
                                sb2.append(strSubstring);
                                sb2.append("..");
                                displayValue = sb2.toString();
                            }
                            canvas.drawText(displayValue, cellX + 4.0f, textY, paint);
                        }
                        // Breaking at rowCount before incrementing ends the loop right after the
                        // last row.
                        if (i3 == rowCount) {
                            break;
                        }
                        i3++;
                    }
                }
                Paint paint7 = new Paint();
                paint7.setColor(Color.parseColor("#E0E0E0"));
                paint7.setStyle(Paint.Style.STROKE);
                paint7.setStrokeWidth(1.0f);
                // The footer is a light rule at y 550 across the margins, a tagline at the left,
                // and a second string right-aligned by subtracting its measured width from x 802.
                canvas.drawLine(40.0f, 550.0f, 802.0f, 550.0f, paint7);
                Paint paint8 = new Paint();
                paint8.setColor(Color.GRAY);
                paint8.setTextSize(9.0f);
                paint8.setAntiAlias(true);
                canvas.drawText("Learn, Practice, Work", 40.0f, 565.0f, paint8);
                Paint paint9 = new Paint();
                paint9.setColor(Color.parseColor("#E75F31"));
                paint9.setTextSize(10.0f);
                paint9.setFakeBoldText(true);
                paint9.setAntiAlias(true);
                canvas.drawText("\u1275\u121d\u1205\u122d\u1275\u1363 \u120d\u121d\u121d\u12f5\u1363 \u1225\u122b", 802.0f - paint9.measureText("\u1275\u121d\u1205\u122d\u1275\u1363 \u120d\u121d\u121d\u12f5\u1363 \u1225\u122b"), 565.0f, paint9);
                try {
                    // The PNG goes to an images folder in the app cache under a fixed name, so
                    // each share overwrites the previous file.
                    File file = new File(formulaPracticeActivity.getApplicationContext().getCacheDir(), "images");
                    file.mkdirs();
                    File file2 = new File(file, "muya_spreadsheet.png");
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    // Bitmap.compress ignores the quality value for lossless PNG. The stream is
                    // closed before the URI is handed out, so the file is complete when it is
                    // read.
                    bitmapCreateBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // FileProvider.getUriForFile needs an authority that matches a declared
                    // provider whose paths cover this cache folder; here the authority is the
                    // package name plus .fileprovider.
                    String authority = formulaPracticeActivity.getApplicationContext().getPackageName() + ".fileprovider";
                    Uri uri = FileProvider.getUriForFile(formulaPracticeActivity, authority, file2);
                    if (uri != null) {
                        Intent intent3 = new Intent("android.intent.action.SEND");
                        // The read-grant flag lets the app picked in the chooser open the content
                        // URI without file access of its own.
                        intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent3.putExtra("android.intent.extra.STREAM", uri);
                        intent3.putExtra("android.intent.extra.TEXT", "Shared from \u1219\u12eb App \ud83d\ude80");
                        intent3.setType("image/png");
                        formulaPracticeActivity.startActivity(Intent.createChooser(intent3, "Share Image via"));
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(formulaPracticeActivity, "Sharing Failed: " + e2.getMessage(), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            case 3: {
                Intrinsics.checkNotNullParameter(formulaPracticeActivity, "this$0");
                String fileName = formulaPracticeActivity.currentFile;
                if (fileName == null) {
                    fileName = "Spreadsheet_Export";
                }
                ViewGroup viewGroup3 = formulaPracticeActivity.excelGrid;
                if (viewGroup3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                    throw null;
                }
                // The PDF branch sizes the grid the same way as the image branch: data rows are
                // the child count minus one, columns come from the first row, and each is at least
                // 1.
                int pdfRowCount = viewGroup3.getChildCount() - 1;
                if (pdfRowCount < 1) {
                    pdfRowCount = 1;
                }
                ViewGroup viewGroup4 = formulaPracticeActivity.excelGrid;
                if (viewGroup4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("excelGrid");
                    throw null;
                }
                View childAt2 = viewGroup4.getChildAt(0);
                TableRow tableRow2 = childAt2 instanceof TableRow ? (TableRow) childAt2 : null;
                int headerColumns = (tableRow2 != null ? tableRow2.getChildCount() : 1) - 1;
                int pdfColumnCount = headerColumns >= 1 ? headerColumns : 1;
                PdfDocument pdfDocument = new PdfDocument();
                // PdfDocument page sizes are in PostScript points. The first page is number 1, and
                // each later page takes the current page number plus one.
                PdfDocument.Page pageStartPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(842, 595, 1).create());
                Canvas canvas2 = pageStartPage.getCanvas();
                Intrinsics.checkNotNullExpressionValue(canvas2, "getCanvas(...)");
                Paint paint10 = new Paint();
                paint10.setColor(Color.BLACK);
                paint10.setTextSize(10.0f);
                paint10.setAntiAlias(true);
                Paint paint11 = new Paint();
                paint11.setColor(Color.DKGRAY);
                paint11.setTextSize(10.0f);
                paint11.setFakeBoldText(true);
                paint11.setAntiAlias(true);
                Paint paint12 = new Paint();
                paint12.setColor(Color.LTGRAY);
                paint12.setStyle(Paint.Style.STROKE);
                paint12.setStrokeWidth(1.0f);
                try {
                    Bitmap bitmapDecodeResource2 = BitmapFactory.decodeResource(formulaPracticeActivity.getResources(), R.drawable.icon);
                    if (bitmapDecodeResource2 != null) {
                        int pdfIconSize = (int) (formulaPracticeActivity.getResources().getDisplayMetrics().density * 32.0f);
                        Bitmap bitmapCreateScaledBitmap3 = Bitmap.createScaledBitmap(bitmapDecodeResource2, pdfIconSize, pdfIconSize, true);
                        Intrinsics.checkNotNullExpressionValue(bitmapCreateScaledBitmap3, "createScaledBitmap(...)");
                        canvas2.drawBitmap(bitmapCreateScaledBitmap3, 40.0f, 40.0f, (Paint) null);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                Paint paint13 = new Paint();
                paint13.setColor(Color.parseColor("#E75F31"));
                paint13.setTextSize(24.0f);
                paint13.setFakeBoldText(true);
                paint13.setAntiAlias(true);
                // Unlike in the image, the title baseline here is fixed at y 68 rather than
                // measured.
                canvas2.drawText("\u1219\u12eb", 85.0f, 40.0f + 28.0f, paint13);
                Paint paint14 = new Paint();
                paint14.setColor(Color.GRAY);
                paint14.setTextSize(10.0f);
                paint14.setAntiAlias(true);
                float pdfDocumentY = formulaPracticeActivity.getResources().getDisplayMetrics().density * 20.0f + 32.0f + 40.0f;
                String upperName2 = fileName.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperName2, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                canvas2.drawText("Document: " + upperName2, 40.0f, pdfDocumentY, paint14);
                // The slot split matches the image, 762 divided by pdfColumnCount + 1, but the
                // header strip starts 20 units below the document line instead of 25.
                float pdfCellWidth = (((842.0f - 40.0f) - 40.0f) / (pdfColumnCount + 1)) * 1.0f;
                float pdfHeaderY = pdfDocumentY + 20.0f;
                int i8 = 0;
                while (i8 < pdfColumnCount) {
                    String columnName2 = FormulaPracticeActivity.columnName(i8);
                    float headerTextWidth = paint11.measureText(columnName2);
                    int i9 = i8 + 1;
                    float columnX2 = (i9 * pdfCellWidth) + 40.0f;
                    canvas2.drawRect(columnX2, pdfHeaderY, columnX2 + pdfCellWidth, pdfHeaderY + 22.0f, paint12);
                    canvas2.drawText(columnName2, ((pdfCellWidth - headerTextWidth) / 2.0f) + columnX2, pdfHeaderY + 15.0f, paint11);
                    i8 = i9;
                }
                if (1 <= pdfRowCount) {
                    int i10 = 1;
                    while (true) {
                        // At density 2 the header is at 132, so row 18 ends exactly at 550 and
                        // stays on the page, while row 19 would end at 572 and moves to a new
                        // page.
                        float rowTop2 = (i10 * 22.0f) + pdfHeaderY;
                        // A row that would reach the footer line starts a new page.
                        if (rowTop2 + 22.0f > 550.0f) {
                            pdfDocument.finishPage(pageStartPage);
                            pageStartPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(842, 595, pageStartPage.getInfo().getPageNumber() + 1).create());
                            canvas2 = pageStartPage.getCanvas();
                            // pdfHeaderY is shifted so that headerY + 22·i still works on the new
                            // page. With a break at row 19 the header becomes 40 - 418 = -378, so
                            // row 19 sits at 40 and row 20 at -378 + 440 = 62. The column header
                            // strip is not repeated on later pages.
                            pdfHeaderY = 40.0f - (i10 * 22.0f);
                            rowTop2 = 40.0f;
                        }
                        canvas2.drawRect(40.0f, rowTop2, 40.0f + pdfCellWidth, rowTop2 + 22.0f, paint12);
                        String strValueOf2 = String.valueOf(i10);
                        float fMeasureText = paint11.measureText(strValueOf2);
                        canvas2.drawText(strValueOf2, ((pdfCellWidth - fMeasureText) / 2.0f) + 40.0f, rowTop2 + 15.0f, paint11);
                        for (int i11 = 0; i11 < pdfColumnCount; i11++) {
                            int i12 = i11 + 1;
                            float cellX2 = (i12 * pdfCellWidth) + 40.0f;
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(FormulaPracticeActivity.columnName(i11));
                            sb3.append(i10);
                            FormulaPracticeActivity.CellModel cellModel2 = (FormulaPracticeActivity.CellModel) formulaPracticeActivity.cellModels.get(sb3.toString());
                            String displayValue2 = cellModel2 != null ? cellModel2.getDisplayValue() : null;
                            if (displayValue2 == null) {
                                displayValue2 = "";
                            }
                            canvas2.drawRect(cellX2, rowTop2, cellX2 + pdfCellWidth, rowTop2 + 22.0f, paint12);
                            int i13 = (int) (pdfCellWidth / 6.5f);
                            if (i13 < 2) {
                                i13 = 2;
                            }
                            if (displayValue2.length() > i13) {
                                StringBuilder sb4 = new StringBuilder();
                                // This copy also clamps the cut length to at least 1. Because the
                                // budget is already at least 2, at least one character is always
                                // kept before the dots.
                                int i14 = i13 - 1;
                                if (i14 < 1) {
                                    i14 = 1;
                                }
                                String strSubstring2 = displayValue2.substring(0, i14);
                                Intrinsics.checkNotNullExpressionValue(strSubstring2, "this as java.lang.String…ing(startIndex, endIndex)");
                                sb4.append(strSubstring2);
                                sb4.append("..");
                                displayValue2 = sb4.toString();
                            }
                            canvas2.drawText(displayValue2, cellX2 + 4.0f, rowTop2 + 15.0f, paint10);
                        }
                        if (i10 == pdfRowCount) {
                            break;
                        } else {
                            i10++;
                        }
                    }
                }
                Paint paint15 = new Paint();
                paint15.setColor(Color.parseColor("#E0E0E0"));
                paint15.setStyle(Paint.Style.STROKE);
                paint15.setStrokeWidth(1.0f);
                // The footer is drawn after the row loop, so it appears only on the page that is
                // current at the end, which is the last one.
                canvas2.drawLine(40.0f, 550.0f, 802.0f, 550.0f, paint15);
                Paint paint16 = new Paint();
                paint16.setColor(Color.GRAY);
                paint16.setTextSize(9.0f);
                paint16.setAntiAlias(true);
                canvas2.drawText("Learn, Practice, Work", 40.0f, 565.0f, paint16);
                Paint paint17 = new Paint();
                paint17.setColor(Color.parseColor("#E75F31"));
                paint17.setTextSize(10.0f);
                paint17.setFakeBoldText(true);
                paint17.setAntiAlias(true);
                canvas2.drawText("\u1275\u121d\u1205\u122d\u1275\u1363 \u120d\u121d\u121d\u12f5\u1363 \u1225\u122b", 802.0f - paint17.measureText("\u1275\u121d\u1205\u122d\u1275\u1363 \u120d\u121d\u121d\u12f5\u1363 \u1225\u122b"), 565.0f, paint17);
                // writeTo will not run while a page is still open, so the last page is finished
                // first.
                pdfDocument.finishPage(pageStartPage);
                try {
                    // The file goes to the shared Documents directory, which is created if
                    // missing. It is named after the current file, or the fixed export name, plus
                    // .pdf, and an existing file with that name is replaced.
                    File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                    if (!externalStoragePublicDirectory.exists()) {
                        externalStoragePublicDirectory.mkdirs();
                    }
                    File file3 = new File(externalStoragePublicDirectory, fileName + ".pdf");
                    FileOutputStream pdfOutputStream = new FileOutputStream(file3);
                    pdfDocument.writeTo(pdfOutputStream);
                    pdfOutputStream.close();
                    Toast.makeText(formulaPracticeActivity, "PDF successfully generated in Documents folder!", Toast.LENGTH_LONG).show();
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    Toast.makeText(formulaPracticeActivity, "Export Error: " + e4.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                } finally {
                    // The document is closed on both the success and the error path, which
                    // releases its native resources.
                    pdfDocument.close();
                }
            }
            case 4: {
                Intrinsics.checkNotNullParameter(formulaPracticeActivity, "this$0");
                // Each menu item gets its own listener bound to this activity and this sheet, with
                // actions 0 to 5 assigned in menu order.
                BottomSheetDialog fileMenuDialog = new BottomSheetDialog(formulaPracticeActivity);
                View viewInflate = formulaPracticeActivity.getLayoutInflater().inflate(R.layout.layout_file_menu, (ViewGroup) null);
                fileMenuDialog.setContentView(viewInflate);
                viewInflate.findViewById(R.id.menu_new).setOnClickListener(new FormulaMenuClickListener(formulaPracticeActivity, fileMenuDialog, 0));
                viewInflate.findViewById(R.id.menu_open).setOnClickListener(new FormulaMenuClickListener(formulaPracticeActivity, fileMenuDialog, 1));
                viewInflate.findViewById(R.id.menu_save).setOnClickListener(new FormulaMenuClickListener(formulaPracticeActivity, fileMenuDialog, 2));
                viewInflate.findViewById(R.id.menu_save_as).setOnClickListener(new FormulaMenuClickListener(formulaPracticeActivity, fileMenuDialog, 3));
                viewInflate.findViewById(R.id.menu_import).setOnClickListener(new FormulaMenuClickListener(formulaPracticeActivity, fileMenuDialog, 4));
                viewInflate.findViewById(R.id.menu_export).setOnClickListener(new FormulaMenuClickListener(formulaPracticeActivity, fileMenuDialog, 5));
                // The Excel item reuses this class with action 7, which reaches the default toast.
                // It is given no dialog, so this listener does not dismiss the sheet.
                viewInflate.findViewById(R.id.menu_export_excel).setOnClickListener(new FormulaPracticeClickListener(formulaPracticeActivity, 7));
                fileMenuDialog.show();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(formulaPracticeActivity, "this$0");
                // The edit is committed first, while the active input is still in place, and only
                // then is the keyboard hidden and focus cleared.
                formulaPracticeActivity.commitCellEdit();
                View view2 = formulaPracticeActivity.keyboardRoot;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("keyboardRoot");
                    throw null;
                }
                view2.setVisibility(View.GONE);
                View activeCellInput = formulaPracticeActivity.activeCellInput;
                if (activeCellInput != null) {
                    // activeCellInput can be null; in that case clearing focus is skipped.
                    activeCellInput.clearFocus();
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(formulaPracticeActivity, "this$0");
                formulaPracticeActivity.toggleAbsoluteReference();
                // A keyboard-tap haptic confirms the toggle on the key view that was pressed.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
                return;
            }
            // Any action without its own case, including 7, only shows a short toast.
            default: {
                Intrinsics.checkNotNullParameter(formulaPracticeActivity, "this$0");
                Toast.makeText(formulaPracticeActivity, "Export to Excel feature coming in the next update!", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
