package app.goal

import androidx.lifecycle.MutableLiveData
import com.valdaza.features.domain.model.intermediate.Achievement

/** The achievements page's current value (LiveData.getValue). */
fun MutableLiveData<Achievement>.d(): Achievement? = value
