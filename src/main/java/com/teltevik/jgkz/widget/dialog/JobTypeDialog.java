package com.teltevik.jgkz.widget.dialog;

import android.content.Context;

import com.teltevik.jgkz.bean.TemplateCommonBean;

import java.util.Arrays;

/**
 * Bottom sheet for the kind of position to publish (its value is the type id, "2" = online), the
 * same sheet as SelectSexDialog. Confirm hands the chosen item to the listener.
 */
public class JobTypeDialog extends SelectSexDialog {

    /** The kinds the publish code tells apart by type id: "1" offline (needs a package), "2" online. */
    public JobTypeDialog(Context context) {
        super(context, "选择兼职类型", "请选择兼职类型", Arrays.asList(new TemplateCommonBean("1", "线下兼职"),
                new TemplateCommonBean("2", "线上兼职")));
    }
}
