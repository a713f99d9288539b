/*
 * Abstracts allocating an array, reading its length, its element byte size and a tag.
 */
package app.sheet;

public interface ArrayAccessor {
    public Object newArray(int newSize);

    public int getArrayLength(Object array);

    public int getElementSizeInBytes();

    public String getTag();
}
