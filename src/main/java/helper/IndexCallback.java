package helper;

/** Reports the index of the group the user picked in a group list. */
public interface IndexCallback {
    void onSelected(int index);
}
