/*
 * Runs a text translation screen: the user types up to about 1000 characters, picks source and
 * target languages in LanguageActivity, and asks the view model to translate. Results come back
 * only through the view model's LiveData: the language fields update the two language labels, and
 * resultCodeData drives a loading dialog, navigation to the result or failure screens, or a toast.
 * Back navigation may first show an interstitial ad. On each resume the activity reloads saved
 * records into the history list, may show a native ad after a short delay, and shows a first-run
 * guide until it is dismissed.
 */
package com.android.best.trans.activity

import android.content.Intent
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.best.trans.activity.viewmodel.TranslateViewModel
import com.android.best.trans.ad.AdDisplayHelper
import com.android.best.trans.ad.data.AdDataProvider
import com.android.best.trans.ad.data.TAG
import com.android.best.trans.databinding.ActivityTranslateBinding
import com.android.best.trans.db.DatabaseManager
import com.android.best.trans.db.bean.TransRecord
import com.android.best.trans.dialog.TranslateLoadingDialog
import com.android.best.trans.plug.data.LangData
import com.android.best.trans.utils.ValueStore
import com.android.best.trans.utils.isResume
import com.android.best.trans.utils.paramWithPoint
import com.android.best.trans.utils.point
import com.android.best.trans.utils.toast
import com.android.best.trans.view.RecordsRecyclerAdapter
import com.translate.bestocr.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TranslateActivity : BaseActivity<ActivityTranslateBinding>() {

    private val recordsRecyclerAdapter by lazy {
        RecordsRecyclerAdapter()
    }
    val displayHelper by lazy {
        AdDisplayHelper(this)
    }

    override val bind: ActivityTranslateBinding by lazy {
        ActivityTranslateBinding.inflate(layoutInflater)
    }

    val model: TranslateViewModel by viewModels()

    var translatingDialog: TranslateLoadingDialog? = null

    /**
     * Baseline height of the visible window frame used by the keyboard listener; zero means no
     * baseline has been recorded yet.
     */
    var rootHeight: Int = 0

    /**
     * Snapshot of the input taken in beforeTextChanged, so afterTextChanged can undo an edit that
     * makes the text too long.
     */
    var textBeforeChange = ""

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    val langSelectLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onLangSelectResult)

    /**
     * The returned opt extra picks which language changes. If the result has data but no opt, the
     * default 0 updates the source. If data is null, the comparison is null == 0, which is false,
     * so the target is updated with a null language.
     */
    private fun onLangSelectResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val lang = result.data?.getParcelableExtra<LangData>("lang")
            if (result.data?.getIntExtra("opt", 0) == 0) model.fromLangData.value = lang
            else model.toLangData.value = lang
        }
    }

    /**
     * Runs doOnEnd directly when the config is null or BackIndexI is not true; otherwise doOnEnd
     * runs from the interstitial callback. The startBack event is recorded on both branches.
     */
    fun handleBack(doOnEnd: () -> Unit) {
        val config = AdDataProvider.getPositionConfig()
        if (config?.BackIndexI == true) {
            displayHelper.showInterstitial(TAG.CommonI) {
                doOnEnd.invoke()
            }
        } else {
            doOnEnd.invoke()
        }
        point("startBack")
    }

    /**
     * Results from TransFailedActivity go to TransFailedResultHandler, which gets a reference to
     * this activity.
     */
    val transFailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TransFailedResultHandler(this))

    override fun initData() {
        lifecycle.addObserver(model)
        val fromObserver = Observer<LangData?> { lang ->
            bind.transLang.opCopy.text = lang?.name
        }
        model.fromLangData.observe(this, fromObserver)
        val toObserver = Observer<LangData?> { lang ->
            (bind.transLang.opRemake as AppCompatTextView).text = lang?.name
        }
        model.toLangData.observe(this, toObserver)
        model.resultCodeData.observe(this) {
            // Each new code replaces the loading dialog.
            translatingDialog?.dismissAllowingStateLoss()
            // Codes not listed here only dismiss the current dialog. 2 opens a new loading dialog,
            // and 3 passes the view model's current transRecord to the result screen.
            when (it) {
                2 -> {
                    translatingDialog = TranslateLoadingDialog()
                    translatingDialog?.show(supportFragmentManager, "translatingDialog")
                }

                3 -> startActivity(
                    Intent(this, TransResultActivity::class.java).putExtra("result", model.transRecord)
                )

                -2 -> transFailLauncher.launch(Intent(this, TransFailedActivity::class.java))
                -3 -> toast(getString(R.string.empty_input))
                -4 -> toast(getString(R.string.no_net))
            }
        }
    }

    override fun initListener() {
        bind.transTop.itemState.setOnClickListener {
            handleBack {
                this.startActivity(Intent(this, IndexActivity::class.java))
            }
        }
        (bind.transInput.opGap as AppCompatEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textBeforeChange = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Caps input at 1000 characters by restoring the text captured before the edit.
                // When the field was empty before the edit, textBeforeChange is empty and an
                // oversized paste is kept.
                if (s.toString().length > 1000 && textBeforeChange.isNotEmpty()) {
                    (bind.transInput.opGap as AppCompatEditText).setText(textBeforeChange)
                }
            }
        })

        (bind.transInput.opRemake as View).setOnClickListener {
            (bind.transInput.opGap as AppCompatEditText).setText(null)
        }
        // Logs the event and then hands the current input to the view model; the outcome arrives
        // later through resultCodeData.
        bind.transInput.opCopy.setOnClickListener {
            paramWithPoint("allCore") {
                putString("be", "1")
            }
            model.startTranslate((bind.transInput.opGap as AppCompatEditText).text.toString())
        }
        // The source picker is opened with opt 0 and auto enabled, and the target picker with opt
        // 1 and auto disabled. The current label text is passed as last.
        bind.transLang.opCopy.setOnClickListener {
            startLangActivity(0, bind.transLang.opCopy.text.toString(), true)
        }
        (bind.transLang.opRemake as AppCompatTextView).setOnClickListener {
            startLangActivity(1, (bind.transLang.opRemake as AppCompatTextView).text.toString(), false)
        }

        //这里是软件盘相关的逻辑
        val decorView = window.decorView
        val keyboardListener = OnGlobalLayoutListener {
            val frame = Rect()
            decorView.getWindowVisibleDisplayFrame(frame)
            // The first layout only records a baseline. After that, the baseline moves only when
            // the frame changes by more than 180 pixels, so smaller changes leave the container
            // alone. Example: baseline 2000, keyboard opens and the frame is 1200, 800 > 180, so
            // the container hides and the baseline becomes 1200; on close, 2000 - 1200 = 800 shows
            // it again.
            if (rootHeight == 0) {
                rootHeight = frame.height()
                return@OnGlobalLayoutListener
            } else if (rootHeight != frame.height()) {
                if (rootHeight - frame.height() > 180) {
                    //出现软键盘了
                    bind.transContainer.visibility = View.GONE
                    rootHeight = frame.height()
                } else if (frame.height() - rootHeight > 180) {
                    bind.transContainer.visibility = View.VISIBLE
                    rootHeight = frame.height()
                }
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        //GuideText引导页面
        bind.guideTranslate.setOnClickListener {
            paramWithPoint("allCore") {
                putString("be", "1")
            }
            // The flag is stored persistently and in memory, so onResume stops re-showing the
            // guide group.
            ValueStore.saveString("guide_text", "true")
            ValueStore.guideText = "true"
            bind.guideGroup.visibility = View.GONE
            guideTrans()
        }
        // An empty listener still makes the background clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        bind.guideBg.setOnClickListener {

        }
    }


    override fun initView() {
        bind.transTop.itemLang.text = getText(R.string.translate)
        bind.transResult.layoutManager = LinearLayoutManager(this)
        bind.transResult.adapter = recordsRecyclerAdapter
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBack {
            this.startActivity(Intent(this, IndexActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // The 200 ms delay lets the keyboard listener settle. The ad loads only if the activity is
        // still resumed and the container was not hidden for the keyboard.
        val config = AdDataProvider.getPositionConfig()
        if (config?.TextN == true) {
            lifecycleScope.launch {
                delay(200)
                if (lifecycle.currentState == Lifecycle.State.RESUMED && bind.transContainer.visibility == View.VISIBLE) {
                    displayHelper.showNative(TAG.TextN, TAG.CommonN, bind.transContainer, R.layout.layout_ad_big)
                }
            }
        }
        if (ValueStore.guideText == null) {
            bind.guideGroup.visibility = View.VISIBLE
        }
        // The saved translations are listed as history.
        recordsRecyclerAdapter.recordList = DatabaseManager.databaseHelper.transRecordDao.queryForAll()
        // A fresh list replaces the old one on every resume, so all rows are redrawn and records
        // added on other screens appear on return.
        recordsRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * Dismisses a dialog that is still attached so it is not left over when the user comes back;
     * the state-loss variant works even after state has been saved.
     */
    override fun onStop() {
        super.onStop()
        translatingDialog?.let {
            if (it.isAdded) {
                it.dismissAllowingStateLoss()
            }
        }
    }


    /**
     * opt comes back in the result and routes the chosen language in onLangSelectResult; auto and
     * last are read by LanguageActivity.
     */
    fun startLangActivity(opt: Int, last: String, auto: Boolean) {
        val intent = Intent(this, LanguageActivity::class.java)
        intent.putExtra("auto", auto)
        intent.putExtra("opt", opt)
        intent.putExtra("last", last)
        langSelectLauncher.launch(intent, null)
    }


    /**
     * Shows a demo translation for the guide: a 2 s loading dialog and then a fixed "Hello" record
     * built from the last stored languages. The result screen starts only if isResume reports
     * true, so a backgrounded activity does not navigate.
     */
    private fun guideTrans() {
        lifecycleScope.launch {
            translatingDialog = TranslateLoadingDialog()
            translatingDialog?.show(supportFragmentManager, "translatingDialog")
            delay(2000)
            val intent = Intent(this@TranslateActivity, TransResultActivity::class.java)
            val from = ValueStore.lastTextOriLang
            val to = ValueStore.lastTextTarLang
            intent.putExtra("result", TransRecord(from, to, "Hello", "Hello"))
            translatingDialog?.dismissAllowingStateLoss()
            if (this@TranslateActivity.isResume) {
                startActivity(intent)
            }
        }
    }

}
