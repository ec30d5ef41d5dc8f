package databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.smarteist.autoimageslider.SliderView
import sliderbinding.SliderLayoutBinding

/** Binding of layout fragment_study_pass, made by StudyPassFragment. */
class StudyPassBinding(
    val root: LinearLayout,
    val cardSliderView: SliderLayoutBinding,
    val scrollView: NestedScrollView,
    val sliderFrame: FrameLayout,
    val imageSlider: SliderView,
    val recyclerView: RecyclerView,
)
