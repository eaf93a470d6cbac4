/*
 * Describes one listed file for the grids. Every field is fixed except the selection flag, which
 * screens flip in place on the shared object. Equality and hashing ignore name, path, day and
 * selection, so two distinct files match whenever their size string, width and height agree.
 */
package sollelor.filecleanup.cleanapp.Home.Model;

import java.util.Objects;

/**
 * A listed file: size in KB as a String, day as "yyyy-MM-dd".
 */
public class Model_info_file {
    private String name;
    private String day;
    private String size;
    private String path;
    /**
     * The only mutable field; GroupSection reads and writes it directly on the shared object.
     */
    private boolean selected;
    private int width;
    private int height;

    public Model_info_file(String name, String day, String size, String path, boolean selected, int width, int height) {
        this.name = name;
        this.day = day;
        this.size = size;
        this.path = path;
        this.selected = selected;
        this.width = width;
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public String getDay() {
        return day;
    }

    public String getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Two pictures of the same size, width and height are taken for one picture and its copy.
     */
    @Override
    public boolean equals(Object o) {
        // Also true for InfoDelete instances, since instanceof accepts subclasses.
        if (!(o instanceof Model_info_file)) {
            return false;
        }
        Model_info_file other = (Model_info_file) o;
        // For example, two 1024 x 768 pictures with size "250" in different folders are equal, so
        // contains or remove on a list can match either one. The size is compared as a string, so
        // "100" and "0100" differ.
        return size.equals(other.size) && width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as equals, so equal objects hash alike in sets and
        // maps.
        return Objects.hash(size, width, height);
    }
}
