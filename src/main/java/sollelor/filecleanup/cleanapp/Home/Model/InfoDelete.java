package sollelor.filecleanup.cleanapp.Home.Model;

/**
 * A file picked in ViewFile for compression.
 */
public class InfoDelete extends Model_info_file {
    public InfoDelete(String name, String day, String size, String path, boolean selected, int width, int height) {
        super(name, day, size, path, selected, width, height);
    }
}
