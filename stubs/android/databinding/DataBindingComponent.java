/*
 * Stand-in for the DataBindingComponent interface that the data binding compiler writes into an
 * app. This app declares no binding adapters, so the interface is empty.
 */
package android.databinding;

public interface DataBindingComponent {
}
