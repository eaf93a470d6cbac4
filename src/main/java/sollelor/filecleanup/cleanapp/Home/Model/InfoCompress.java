/*
 * A plain holder in which only persent has a setter, so path, name, dimensions and size of an
 * entry object stay as constructed.
 */
package sollelor.filecleanup.cleanapp.Home.Model;

/**
 * A picture to compress or a compressed copy: size in KB, persent the compression setting.
 */
public class InfoCompress {
    private String path;
    private String name;
    private int width;
    private int height;
    private int persent;
    private int size;

    public InfoCompress(String path, String name, int width, int height, int persent, int size) {
        this.path = path;
        this.name = name;
        this.width = width;
        this.height = height;
        this.persent = persent;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPersent() {
        return persent;
    }

    /**
     * The one mutable field, so a quality chosen for every entry can be written without rebuilding
     * the objects.
     */
    public void setPersent(int persent) {
        this.persent = persent;
    }

    public int getSize() {
        return size;
    }
}
