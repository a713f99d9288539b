package app.sheet;

import java.util.ArrayList;

// Stand-in for a Compose value consumer under the app's name: a value consumer that keeps the values it is given.
public class ValueConsumerImpl implements ValueConsumer {
    public final ArrayList<Object> values = new ArrayList<>();

    public void accept(Object value) {
        values.add(value);
    }
}
