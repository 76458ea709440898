/*
 * Holds the views of fragment_my_invitation_list: an empty-state TextView, a RecyclerView for the
 * invitations and the SmartRefreshLayout around it. All three are final and assigned once by the
 * protected constructor. Static inflate methods build the layout and return its binding, and bind
 * methods wrap a tree that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms, which hold the actual library
 * calls.
 */
package com.selvaren.ts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selvaren.ts.R;

public abstract class FragmentMyInvitationListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyHint;

    @NonNull
    public final RecyclerView invitationList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass supplies the three views already cast. Their argument order, emptyHint,
     * invitationList, refreshLayout, need not match their slot order in the tree.
     */
    protected FragmentMyInvitationListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView emptyHint
            , RecyclerView invitationList
            , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyHint = emptyHint;
        this.invitationList = invitationList;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static FragmentMyInvitationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyInvitationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // One library call both inflates R.layout.fragment_my_invitation_list and builds the
        // binding. component is handed to any binding adapters used.
        return ViewDataBinding.<FragmentMyInvitationListBinding>inflateInternal(inflater, R.layout.fragment_my_invitation_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyInvitationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyInvitationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller attaches getRoot() later and the root's XML layout
        // parameters apply only then.
        return ViewDataBinding.<FragmentMyInvitationListBinding>inflateInternal(inflater, R.layout.fragment_my_invitation_list, null, false, component);
    }

    @NonNull
    public static FragmentMyInvitationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyInvitationListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only if view is the root of this layout, since the library selects the
        // binding by the layout id given here.
        return (FragmentMyInvitationListBinding)bind(component, view, R.layout.fragment_my_invitation_list);
    }
}
