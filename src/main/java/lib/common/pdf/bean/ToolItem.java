/*
 * Immutable pair of a label and an int value, both fixed in the constructor and only read through
 * the two getters.
 */
package lib.common.pdf.bean;

/**
 * One tool of the PDF drawing bar: a label and its value (a colour, or a shape type).
 */
public class ToolItem {
    private final String name;
    private final int value;

    public ToolItem(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
