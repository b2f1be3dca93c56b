package com.sysalio.connected.ui.widget;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Items of a {@link CarList}. Subclasses say which cells a row has
 * ({@link #getItemCellTypes()}) and what is in them ({@link #itemToArray(int)}).
 * {@link #notifyItemsChanged()} sends the rows to the car.
 */
public abstract class CarListAdapter<T> {

    /** Told when the rows changed. */
    interface Observer {
        void onItemsChanged(CarListAdapter<?> adapter);
    }

    private final List<T> mItems = new ArrayList<T>();
    private Observer mObserver;

    public CarListAdapter() {
    }

    /**
     * @return the types of the cells of each row
     */
    public abstract CarListItemCell.ItemCellType[] getItemCellTypes();

    /**
     * @return the cell values of the row at the position, in the order of
     *         {@link #getItemCellTypes()}
     */
    public abstract Object[] itemToArray(int position);

    public int getColumnCount() {
        return getItemCellTypes().length;
    }

    public synchronized void addItem(T item) {
        mItems.add(item);
    }

    public synchronized void addItems(Collection<? extends T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
    }

    /**
     * Replaces the item at the position and sends the rows to the car.
     */
    public void updateItem(int position, T item) {
        synchronized (this) {
            mItems.set(position, item);
        }
        notifyItemsChanged();
    }

    public synchronized T getItem(int position) {
        return mItems.get(position);
    }

    public synchronized List<T> getAll() {
        return new ArrayList<T>(mItems);
    }

    public synchronized int size() {
        return mItems.size();
    }

    public synchronized boolean isEmpty() {
        return mItems.isEmpty();
    }

    public synchronized void clear() {
        mItems.clear();
    }

    /**
     * Sends the current rows to the car.
     */
    public void notifyItemsChanged() {
        Observer observer = mObserver;
        if (observer != null) {
            observer.onItemsChanged(this);
        }
    }

    /**
     * @return every row as its cell values
     */
    public synchronized List<Object[]> toRows() {
        List<Object[]> rows = new ArrayList<Object[]>(mItems.size());
        for (int i = 0; i < mItems.size(); i++) {
            rows.add(itemToArray(i));
        }
        return rows;
    }

    void setObserver(Observer observer) {
        mObserver = observer;
    }
}
