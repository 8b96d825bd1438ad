/*
 * RecyclerView adapter that renders each Address as a list_address_item row with name, mobile, the
 * joined full address and a selection icon. One click listener set from outside is shared by the
 * edit, delete, choice and row views, which carry tags so the listener can tell which row was hit.
 */
package com.valrerel.haoniudustgov.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrerel.haoniudustgov.R;
import com.valrerel.haoniudustgov.model.Address;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Address> addresses;

    private View.OnClickListener clickListener;

    public AddressListAdapter(Context context, List<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // addresses must not be null, since its size is read directly.
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListHolder viewHolder = (ListHolder) holder;
        Address address = addresses.get(position);
        viewHolder.name.setText(address.getName());
        viewHolder.phoneNumber.setText(address.getMobile());
        // Province, city, district, street and detail are joined with no separator; a null part
        // appears as the text null.
        viewHolder.address.setText(address.getProvinceName() + address.getCityName() + address.getDistrictName() + address.getStreetName() + address.getAddress());

        // An isDeleted value of 2 draws the selected icon left of the choice text; every other
        // value draws the unselected one.
        if (address.getIsDeleted() == 2){

            viewHolder.choice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cart_selected, 0, 0, 0);
        }else {
            viewHolder.choice.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cart_unselect, 0, 0, 0);
        }

        // The listener present when the row is bound stays on it, so setClickListener must be
        // called before rows are bound to take effect.
        viewHolder.edite.setOnClickListener(clickListener);
        viewHolder.delete.setOnClickListener(clickListener);
        viewHolder.choice.setOnClickListener(clickListener);
        viewHolder.addressLayout.setOnClickListener(clickListener);

        // Edit, delete and choice carry the Integer row position while the row layout carries the
        // Address object, so the listener must read the tag type that matches the clicked view.
        viewHolder.edite.setTag(position);
        viewHolder.delete.setTag(position);
        viewHolder.choice.setTag(position);
        viewHolder.addressLayout.setTag(address);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent ignores the root element's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_address_item, null);
        return new ListHolder(view);
    }

    class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        // 收件人
        TextView name;
        @BindView(R.id.phone_number)
        // 手机号码
        TextView phoneNumber;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.address_layout)
        RelativeLayout addressLayout;
        @BindView(R.id.choice)
        TextView choice;
        @BindView(R.id.edite)
        TextView edite;
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.default_layout)
        RelativeLayout defaultLayout;

        public ListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
