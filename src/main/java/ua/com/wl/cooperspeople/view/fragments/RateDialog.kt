/*
 * Shows a five-image mood rating for an order and hands the chosen rating with the typed comment
 * to a RateListener. newInstance packs the order and an existing rate into arguments, and onCreate
 * turns the stored rate value into a zero-based image index. onCreateView binds both models, hands
 * this fragment to the layout as click listener and highlights the starting image. Image taps move
 * the highlight, and the send button reports the index plus one and dismisses.
 */
package ua.com.wl.cooperspeople.view.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import ua.com.wl.cooperspeople.BR
import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.databinding.DialogFragmentRateBinding
import ua.com.wl.cooperspeople.listeners.RateListener
import ua.com.wl.cooperspeople.model.entities.orders.OrderEntity
import ua.com.wl.cooperspeople.model.entities.orders.RateResponse

class RateDialog : AppCompatDialogFragment(), View.OnClickListener {
    lateinit var binding: DialogFragmentRateBinding
    var rateListener: RateListener? = null


    /**
     * Sizes the window to the screen width less 24 dp; for example, at density 2.0 a 1080 px wide
     * screen loses 48 px, giving 1032 px.
     */
    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics

        val margin = (24 * displayMetrics.density).toInt()
        val dialogWidth = displayMetrics.widthPixels - margin

        val window = dialog?.window
        if (window != null) {
            window.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER_VERTICAL)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private val moodImages: ArrayList<ImageView> = ArrayList()
    /**
     * Zero-based index into moodImages, which is filled in rating order; with no stored rate it
     * stays 1, so the second image starts highlighted.
     */
    private var selectedMood: Int = 1

    companion object {
        const val ORDER_ENTITY_KEY = "order_entity"
        const val RATE_ENTITY_KEY = "rate_entity"
        fun newInstance(
            orderEntity: OrderEntity,
            rateEntity: RateResponse): RateDialog {
            val dialog =
                    RateDialog()
            val dialogArguments = Bundle()
            dialogArguments.putParcelable(
                    ORDER_ENTITY_KEY,
                    orderEntity
            )
            dialogArguments.putParcelable(
                    RATE_ENTITY_KEY,
                    rateEntity
            )
            dialog.arguments = dialogArguments

            return dialog
        }
    }

    private var orderEntity: OrderEntity? = null
    private var rateEntity: RateResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            orderEntity =
                    arguments?.getParcelable(
                            ORDER_ENTITY_KEY
                    )
            rateEntity =
                    arguments?.getParcelable(
                            RATE_ENTITY_KEY
                    )
            if (rateEntity != null){
                // Value 4 gives index 3, a null value gives 0, and values below 1 clamp to 0; a
                // value above 5 gives an index that handleSelection leaves unhighlighted.
                selectedMood = (rateEntity?.value ?: 1) - 1
                if (selectedMood < 0)
                    selectedMood = 0
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding =
                DataBindingUtil.inflate(inflater,
                        R.layout.dialog_fragment_rate,
                        container,
                        false
                )
        binding.lifecycleOwner = this
        // Generated data binding variable ids
        binding.setVariable(BR.orderModel, orderEntity)
        binding.setVariable(BR.rateModel, rateEntity)
        binding.setVariable(BR.onClickListener, this)
        binding.executePendingBindings()

        // Needs the inflated binding, and must run before handleSelection, which would otherwise
        // find an empty list.
        setupMoodImages()
        handleSelection(selectedMood)
        return binding.root
    }


    private fun setupMoodImages() {
        // Clearing keeps images from an earlier binding out of the list when the view is
        // recreated.
        moodImages.clear()
        moodImages.add(binding.rateImg1)
        moodImages.add(binding.rateImg2)
        moodImages.add(binding.rateImg3)
        moodImages.add(binding.rateImg4)
        moodImages.add(binding.rateImg5)
    }

    /**
     * Tints every image inactive, then tints and stores the one at position; a position past the
     * end leaves all images inactive and selectedMood unchanged.
     */
    private fun handleSelection(position: Int) {
        for (v in moodImages) {
            v.setColorFilter(ContextCompat.getColor(activity!!, R.color.mood_inactive))
        }

        if (position < moodImages.size) {
            val view = moodImages[position]
            view.setColorFilter(ContextCompat.getColor(activity!!, R.color.mood_active))
            selectedMood = position
        }
    }


    private fun prepareToSendRate() {
        val comment = binding.rateCommentEditText.text.toString()

        // Adding one restores the 1–5 rating; without a listener nothing is reported, but the
        // dialog still closes.
        rateListener?.onRateReadyToAdd(selectedMood + 1, comment)
        dialog?.dismiss()
    }

    override fun onClick(v: View?) {
        v?.let {
            // Ids other than the five images and the send button are ignored.
            when (v.id) {
                R.id.rateImg1 -> handleSelection(0)
                R.id.rateImg2 -> handleSelection(1)
                R.id.rateImg3 -> handleSelection(2)
                R.id.rateImg4 -> handleSelection(3)
                R.id.rateImg5 -> handleSelection(4)
                R.id.sendRateButton -> prepareToSendRate()
            }
        }
    }


}
