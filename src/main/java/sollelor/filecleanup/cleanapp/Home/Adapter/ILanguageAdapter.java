/*
 * Two click callbacks: one takes an item position, the other a type string.
 */
package sollelor.filecleanup.cleanapp.Home.Adapter;

public interface ILanguageAdapter {

    void onItemClick(int pos);
    void onItemClick2(String type);

}
