/*
 * One callback that receives the item chosen in a list, such as a Goods.
 */
package unnamed;

public interface GoodsSelectListener<T> {
    void onSelected(T data);
}
