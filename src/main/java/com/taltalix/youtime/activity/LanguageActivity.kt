/*
 * Lets the user pick one of six app languages with radio buttons and applies the choice only on
 * confirm. Radio clicks just set the pending language field. The confirm button compares it with
 * the stored value and, only if they differ, saves it, posts a sticky LanEvent, calls
 * onLanguageChanged and then closes.
 */
package com.taltalix.youtime.activity

import android.view.LayoutInflater
import com.taltalix.youtime.base.BaseActivity
import com.taltalix.youtime.binding.LanguageBinding
import com.taltalix.youtime.event.LanEvent
import com.taltalix.youtime.utils.AppUtils
import com.taltalix.youtime.utils.RxBus

class LanguageActivity:BaseActivity<LanguageBinding>(){
    /**
     * Starts at the stored value, so confirming without clicking any button counts as no change
     * and just closes the screen.
     */
    var language=AppUtils.getLanguage()

    override fun init() {
        binding.ivBackLan.setOnClickListener {
            finish()
        }
        binding.rbEn.setOnClickListener {
            language="en"
        }
        binding.rbAr.setOnClickListener {
            language="ar"
        }
        binding.rbEs.setOnClickListener {
            language="es"
        }
        binding.rbHi.setOnClickListener {
            language="hi"
        }
        binding.rbPt.setOnClickListener {
            language="pt"
        }
        binding.rbRu.setOnClickListener {
            language="ru"
        }

        // Checks the button for the stored language; a stored code other than the six listed
        // leaves every button unchecked.
        when(AppUtils.getLanguage()){
            "en"->binding.rbEn.isChecked=true
            "ar"->binding.rbAr.isChecked=true
            "es"->binding.rbEs.isChecked=true
            "hi"->binding.rbHi.isChecked=true
            "pt"->binding.rbPt.isChecked=true
            "ru"->binding.rbRu.isChecked=true
        }

        binding.sureLan.setOnClickListener {
            if(language==AppUtils.getLanguage()){
                finish()
            }else{
                AppUtils.setLanguage(language)
                val lanEvent= LanEvent(BaseActivity.currentLanguage())
                RxBus.getDefault().postSticky(lanEvent)
                onLanguageChanged(BaseActivity.currentLanguage())
                finish()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): LanguageBinding {
        return LanguageBinding.inflate(inflater)
    }
}
