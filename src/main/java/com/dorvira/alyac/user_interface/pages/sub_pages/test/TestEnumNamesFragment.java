/*
 * Test page that lists the constant names of PushType and MarketingWebViewButtonAction in one text
 * view. Each enum gets a label, its names in declaration order each followed by a comma, and a
 * blank line.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import com.dorvira.alyac.user_interface.extentions.controller.push.PushMessageHandler.PushType;
import shared.app.core.ui.feature.push.model.notice.button.MarketingWebViewButtonAction;
import app.navigation.BasePageFragment;

import java.lang.annotation.Annotation;
public class TestEnumNamesFragment extends BasePageFragment {
    
    @BindView(R.id.text_view)
    public TextView mTextView;
    
    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_enum_names_layout;
    }
    
    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_fcm;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    
        View view = super.onCreateView( inflater, container, savedInstanceState );
    
        // mTextView is only usable after this bind.
        ButterKnife.bind( this, view );
    
        StringBuilder builder = new StringBuilder();
        
        builder.append( "PushType : ");
        // values() follows declaration order, and every name, the last included, gets a trailing
        // comma; with constants A and B the line reads "PushType : A,B,", and an empty enum leaves
        // only the label.
        for ( PushType item : PushType.values() ) {
            builder.append(  item.name()  );
            builder.append( "," );
        }
    
        builder.append("\n\n");
    
        builder.append( "MarketingWebViewButtonAction : ");
        for ( MarketingWebViewButtonAction item : MarketingWebViewButtonAction.values() ) {
            builder.append(  item.name()  );
            builder.append( "," );
        }
        
        // The two newlines put a blank line after each enum's list.
        builder.append("\n\n");
        
        String value = builder.toString();
        
        mTextView.setText( value );
        
        return view;
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    /**
     * No events, labels or parameters are produced, so the page takes part in no analytics.
     */
    @Override
    public void onEvent(Event event) {
    
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }
}
