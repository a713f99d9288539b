/*
 * JSON adapter for floating-point numbers: type 0 reads and writes doubles, and any other type
 * reads and writes floats. Both read a JSON null as null and write a null Number as JSON null.
 * Before a value is written, it is passed to GsonHelper.checkValidFloatingPoint.
 */
package app.sheet;

import java.io.IOException;

public final class NumberTypeAdapter extends TypeAdapter {
    public final int type;

    public NumberTypeAdapter(int i) {
        this.type = i;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        switch (this.type) {
            case 0:
                // Token kind 9 is consumed and returned as null, so nextDouble() never sees it.
                if (jsonReader.peek() == 9) {
                    jsonReader.nextNull();
                    return null;
                }
                return jsonReader.nextDouble();
            default:
                if (jsonReader.peek() == 9) {
                    jsonReader.nextNull();
                    return null;
                }
                // The double is narrowed to float, so 0.1 from JSON comes back as the nearest
                // float, 0.100000001490116.
                return Float.valueOf((float) jsonReader.nextDouble());
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Number number = (Number) obj;
        // Both cases delegate to writeNumber, which switches on type itself.
        switch (this.type) {
            case 0:
                writeNumber(jsonWriter, number);
                return;
            default:
                writeNumber(jsonWriter, number);
                return;
        }
    }

    public final void writeNumber(JsonWriter jsonWriter, Number number) throws IOException {
        switch (this.type) {
            case 0:
                if (number == null) {
                    jsonWriter.nullValue();
                    return;
                }
                double doubleValue = number.doubleValue();
                GsonHelper.checkValidFloatingPoint(doubleValue);
                jsonWriter.value(doubleValue);
                return;
            default:
                if (number == null) {
                    jsonWriter.nullValue();
                    return;
                }
                float floatValue = number.floatValue();
                GsonHelper.checkValidFloatingPoint(floatValue);
                // A non-Float input such as Double 2.5 is replaced by Float 2.5, so the written
                // value carries float precision.
                if (!(number instanceof Float)) {
                    number = Float.valueOf(floatValue);
                }
                jsonWriter.value(number);
                return;
        }
    }
}
