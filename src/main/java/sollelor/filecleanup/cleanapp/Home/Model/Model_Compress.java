/*
 * Holds a picture's dimensions, name, path and size. Every field is set once in the constructor
 * and only read afterwards, and the size stays a String that callers must parse for arithmetic.
 */
package sollelor.filecleanup.cleanapp.Home.Model;

/**
 * A row of the compression list: size in KB as a String.
 */
public class Model_Compress {
    private int width;
    private int height;
    private String name;
    private String path;
    private String size;

    /**
     * The dimensions come first here, unlike in InfoCompress. Name and path are both Strings, so
     * swapping them still compiles.
     */
    public Model_Compress(int width, int height, String name, String path, String size) {
        this.width = width;
        this.height = height;
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSize() {
        return size;
    }
}
