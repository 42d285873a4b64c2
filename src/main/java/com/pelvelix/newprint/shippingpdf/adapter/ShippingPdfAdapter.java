/*
 * Lists saved PDF documents with their file name and save time, and gives each row delete and
 * print buttons whose listeners carry the document and an action code, 0 for delete and 1 for
 * print.
 */
package com.pelvelix.newprint.shippingpdf.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.room.entity.LocalPdfDocument;

import app.print.crop.PdfActionListener;

import pdf.PdfItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ShippingPdfAdapter extends BaseQuickAdapter<LocalPdfDocument, BaseViewHolder> {

    public PdfActionListener actionListener;

    public ShippingPdfAdapter() {
        super(R.layout.item_shipping_pdf_item);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, LocalPdfDocument data) {
        baseViewHolder.setText(R.id.parent_tv,data.getFileName());
        // A new formatter is built per bind; the timestamp is read as milliseconds since the epoch
        // and shown on a 24-hour clock in the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        baseViewHolder.setText(R.id.date_tv,simpleDateFormat.format(new Date(data.getTimestamp())));
        baseViewHolder.getView(R.id.delete_tv).setOnClickListener(new PdfItemClickListener(this,data,0));
        baseViewHolder.getView(R.id.print_tv).setOnClickListener(new PdfItemClickListener(this,data,1));
    }
}
