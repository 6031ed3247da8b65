package app.storage

import com.squareup.moshi.JsonAdapter
import com.valdaza.features.domain.model.intermediate.Achievement
import com.valdaza.features.domain.model.intermediate.GameData
import com.valdaza.features.domain.model.intermediate.GoalSessionPathData
import com.valdaza.features.domain.utils.PaymentInfo
import n6.AppSharedPref

/**
 * What PrefsStore reads and writes through: the preferences file and the JSON adapters of the
 * stored models.
 */
class AppStorage(
    @JvmField val preferences: AppSharedPref,
    @JvmField val gameDataJson: JsonAdapter<GameData>,
    @JvmField val goalSessionPathJson: JsonAdapter<GoalSessionPathData>,
    @JvmField val achievementJson: JsonAdapter<Achievement>,
    @JvmField val paymentInfoJson: JsonAdapter<PaymentInfo>,
)
