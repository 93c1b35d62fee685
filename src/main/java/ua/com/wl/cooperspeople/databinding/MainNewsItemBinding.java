/*
 * Declares a binding for the main_news_item layout that holds a single RecyclerView and offers
 * static factories for it. Every inflate and bind overload ends in inflateInternal or bind with
 * that layout id, and the overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package ua.com.wl.cooperspeople.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.com.wl.cooperspeople.R;

public abstract class MainNewsItemBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mainPageNewsRecyclerView;

    /**
     * Receives the RecyclerView already located by the subclass constructor; the local field count
     * is handed straight to ViewDataBinding.
     */
    protected MainNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView mainPageNewsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainPageNewsRecyclerView = mainPageNewsRecyclerView;
    }

    @NonNull
    public static MainNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainNewsItemBinding>inflateInternal(inflater, R.layout.main_news_item, root, attachToRoot, component);
    }

    @NonNull
    public static MainNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the returned view is detached.
        return ViewDataBinding.<MainNewsItemBinding>inflateInternal(inflater, R.layout.main_news_item, null, false, component);
    }

    public static MainNewsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from main_news_item.
        return (MainNewsItemBinding) bind(component, view, R.layout.main_news_item);
    }
}
