// Stand-in for AndroidX Core-ktx's View tree iterator under the app's name: walks the views of the given children and, depth first, every view below them.
package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class ViewTreeIterator implements Iterator<View> {
    private final ArrayList<Iterator<View>> stack = new ArrayList<>();

    public ViewTreeIterator(Iterator<View> children) {
        stack.add(children);
    }

    @Override
    public boolean hasNext() {
        while (!stack.isEmpty() && !stack.get(stack.size() - 1).hasNext()) stack.remove(stack.size() - 1);
        return !stack.isEmpty();
    }

    @Override
    public View next() {
        if (!hasNext()) throw new NoSuchElementException();
        View view = stack.get(stack.size() - 1).next();
        if (view instanceof ViewGroup) stack.add(new IndexedIterator<View>(1, view));
        return view;
    }
}
