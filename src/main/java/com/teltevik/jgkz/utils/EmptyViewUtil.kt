/*
 * Inflates the item_empty layout and fills its image and text, returning a view that can be set as
 * a list's empty view. Because it inflates with a null parent, the layout params of the XML root
 * are not applied at this point.
 */
package com.teltevik.jgkz.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teltevik.jgkz.R

class EmptyViewUtil {
    companion object {
        fun getEmptyView(mContext: Context, tipStr: String, imgResource: Int): View {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_empty, null)
            val imageView = view.findViewById<ImageView>(R.id.image_noData)
            val textView = view.findViewById<TextView>(R.id.text_no)
            textView.text = tipStr
            imageView.setImageResource(imgResource)
            return view
        }
    }
}
