/*
 * Butter Knife binding for AddressListAdapter.ListHolder: the constructor copies eight views from
 * one inflated row into the holder's fields, and unbind nulls them. There is no constructor taking
 * only the target, so the caller must pass the row view as source.
 */
package com.valrerel.haoniudustgov.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrerel.haoniudustgov.R;

public class AddressListAdapter$ListHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ListHolder target;

  @UiThread public AddressListAdapter$ListHolder_ViewBinding(AddressListAdapter.ListHolder target,
      View source) {
    this.target = target;

    // Every field is required, so a row layout missing any of these ids, or holding a different
    // view type under one, throws when the holder is created.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.choice = Utils.findRequiredViewAsType(source, R.id.choice, "field 'choice'", TextView.class);
    target.edite = Utils.findRequiredViewAsType(source, R.id.edite, "field 'edite'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", RelativeLayout.class);
  }

  @Override @CallSuper public void unbind() {
    AddressListAdapter.ListHolder target = this.target;
    // Guards against unbinding the same holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.name = null;
    target.phoneNumber = null;
    target.address = null;
    target.addressLayout = null;
    target.choice = null;
    target.edite = null;
    target.delete = null;
    target.defaultLayout = null;
  }
}
