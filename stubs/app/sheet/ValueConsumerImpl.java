// Stand-in for a Compose value consumer under the app's name: a value consumer that keeps the values it is given.
package app.sheet;

import java.util.ArrayList;

public class ValueConsumerImpl implements ValueConsumer {
    public final ArrayList<Object> values = new ArrayList<>();

    public void accept(Object value) {
        values.add(value);
    }
}
