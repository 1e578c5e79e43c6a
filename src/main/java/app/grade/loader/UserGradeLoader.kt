package app.grade.loader

import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.talrevel.android.R
import com.talrevel.android.domain.entity.network.GradeListResponse
import com.talrevel.android.presentation.grade.UserGradeActivity
import util.MvpUtils

/**
 * Fetches the user's grade table for the given screen and writes the results straight into that
 * activity's fields, maps and binding, so it must be created with an activity whose binding is
 * already set.
 */
class UserGradeLoader(
    private val showLoading: Boolean,
    private val activity: UserGradeActivity
) {

    /**
     * Suspends on the network call and updates views afterwards, so it is expected to be launched
     * from a coroutine that resumes on the main thread.
     */
    suspend fun load() {
        // The dialog is shown only when showLoading is true, and both the success and failure
        // paths dismiss it under the same flag.
        if (showLoading) activity.loadingDialog.show()

        // Only exceptions from this request block reach onFailure; anything thrown inside the
        // onSuccess handling below is not caught here.
        runCatching {
            val map = HashMap<String, String>()
            // The device id is sent under the userToken key as the only request parameter.
            map["userToken"] = MvpUtils.getDeviceId(activity)
            activity.networkHelper.api.getUserGrades(map)
        }.onSuccess { response ->
            response.run {
                if (showLoading) activity.loadingDialog.dismiss()
                // Only a response whose no equals 20000 is decrypted and shown; any other code
                // gets the same toast as a failed request.
                if (no == 20000) {
                    val decrypt = JSON.parseObject(
                        activity.jsonCipher.decrypt(resp!!),
                        GradeListResponse::class.java
                    )
                    val grades = decrypt!!.grades!!
                    val grade = decrypt.grade
                    activity.currentGrade = grade
                    // Clamps the server grade to the number of entries, e.g. grade 9 with 7
                    // entries becomes 7, so the index in grades[currentGrade - 1] stays in range.
                    if (grade!! > grades.size) activity.currentGrade = grades.size
                    val userFs = decrypt.fsCal

                    // The entries are handled in list order, and each one that sets gradeIconRes
                    // overwrites the last, so the final assignment decides the user icon.
                    grades.forEach {
                        val g = it.grade.toString()
                        val level = it.grade!!
                        val current = activity.currentGrade!!
                        // Levels up to and including the current one get the c icon and higher
                        // levels the plain one; only the current level sets gradeIconRes, except
                        // level 1, which always uses c1.
                        val icon = when (level) {
                            1 -> {
                                if (level == current) activity.gradeIconRes = R.mipmap.icon_level_c1
                                R.mipmap.icon_level_c1
                            }
                            2 -> when {
                                level == current -> { //当前等级
                                    activity.gradeIconRes = R.mipmap.icon_level_c2
                                    R.mipmap.icon_level_c2
                                }
                                level < current -> R.mipmap.icon_level_c2 //已过等级
                                else -> R.mipmap.icon_level_2 //未过等级
                            }
                            3 -> when {
                                level == current -> { //当前等级
                                    activity.gradeIconRes = R.mipmap.icon_level_c3
                                    R.mipmap.icon_level_c3
                                }
                                level < current -> R.mipmap.icon_level_c3 //已过等级
                                else -> R.mipmap.icon_level_3 //未过等级
                            }
                            4 -> when {
                                level == current -> { //当前等级
                                    activity.gradeIconRes = R.mipmap.icon_level_c4
                                    R.mipmap.icon_level_c4
                                }
                                level < current -> R.mipmap.icon_level_c4 //已过等级
                                else -> R.mipmap.icon_level_4 //未过等级
                            }
                            5 -> when {
                                level == current -> { //当前等级
                                    activity.gradeIconRes = R.mipmap.icon_level_c5
                                    R.mipmap.icon_level_c5
                                }
                                level < current -> R.mipmap.icon_level_c5 //已过等级
                                else -> R.mipmap.icon_level_5 //未过等级
                            }
                            6 -> when {
                                level == current -> { //当前等级
                                    activity.gradeIconRes = R.mipmap.icon_level_c6
                                    R.mipmap.icon_level_c6
                                }
                                level < current -> R.mipmap.icon_level_c6 //已过等级
                                else -> R.mipmap.icon_level_6 //未过等级
                            }
                            7 -> when {
                                level == current -> { //当前等级
                                    activity.gradeIconRes = R.mipmap.icon_level_c7
                                    R.mipmap.icon_level_c7
                                }
                                level < current -> R.mipmap.icon_level_c7 //已过等级
                                else -> R.mipmap.icon_level_7 //未过等级
                            }
                            else -> {
                                // A level outside 1 to 7 also maps to c1 and sets gradeIconRes,
                                // whatever the current level is.
                                activity.gradeIconRes = R.mipmap.icon_level_c1
                                R.mipmap.icon_level_c1
                            }
                        }
                        activity.gradeLevelMap[g] = icon

                        activity.gradeInfoMap[it.grade.toString()] = it
                        // The reward text is the whole-number value plus MB, e.g. 1024 becomes
                        // "1024MB".
                        activity.gradeMap[it.grade.toString()] = it.wgAddFs!!.toLong().toString() + "MB"
                    }

                    activity.binding!!.also {
                        it.setRewardMap(activity.gradeMap)
                        it.setLevel(activity.currentGrade)

                        // Each of the keys "1" to "7" must have been filled by the loop above, so
                        // the response has to contain grades 1 through 7.
                        it.imgOne.setImageDrawable(activity.getDrawable(activity.gradeLevelMap["1"]!!))
                        it.imgTwo.setImageDrawable(activity.getDrawable(activity.gradeLevelMap["2"]!!))
                        it.imgThree.setImageDrawable(activity.getDrawable(activity.gradeLevelMap["3"]!!))
                        it.imgFour.setImageDrawable(activity.getDrawable(activity.gradeLevelMap["4"]!!))
                        it.imgFive.setImageDrawable(activity.getDrawable(activity.gradeLevelMap["5"]!!))
                        it.imgSix.setImageDrawable(activity.getDrawable(activity.gradeLevelMap["6"]!!))
                        it.imgSeven.setImageDrawable(activity.getDrawable(activity.gradeLevelMap["7"]!!))

                        it.userIcon.setImageDrawable(activity.getDrawable(activity.gradeIconRes))
                        // The reward shown is the one of the current grade, found at list index
                        // currentGrade - 1, which assumes the entries are sorted by grade starting
                        // at 1.
                        val flow = grades[activity.currentGrade!! - 1].wgAddFs!!
                        it.rewardFlowText.text = "+${MvpUtils.format(flow)}"

                        it.nextLevelText.text = "V${activity.currentGrade}"
                        // Shows the next level number; the branch for grade 7 and above replaces
                        // it with the current level again.
                        it.contentText.text = "V${activity.currentGrade!! + 1}"

                        when (activity.currentGrade!!) {
                            in 2..6 -> {
                                // For grades 2 to 6, progress runs from the previous grade's
                                // threshold: with userFs 350 and thresholds 200 and 500, current
                                // is 150 and max is 300.
                                activity.currentFsCal =
                                    userFs!! - activity.gradeInfoMap[(activity.currentGrade!! - 1).toString()]!!.gradeFs!!
                                activity.maxFsCal =
                                    activity.gradeInfoMap[activity.currentGrade.toString()]!!.gradeFs!! - activity.gradeInfoMap[(activity.currentGrade!! - 1).toString()]!!.gradeFs!!
                            }
                            else -> {
                                // At grade 7 or above, current and max are both the gap between
                                // this grade's threshold and the one two grades lower, so the bar
                                // shows as full.
                                if (activity.currentGrade!! >= 7) {
                                    it.contentText.text = "V${activity.currentGrade}"
                                    val lowerFs =
                                        activity.gradeInfoMap[(activity.currentGrade!! - 2).toString()]!!.gradeFs!!
                                    val levelFs =
                                        activity.gradeInfoMap[activity.currentGrade.toString()]!!.gradeFs!!
                                    activity.currentFsCal = levelFs - lowerFs
                                    activity.maxFsCal = levelFs - lowerFs
                                } else {
                                    // Every other grade, such as 1, measures progress from zero:
                                    // the raw userFs against this grade's threshold.
                                    activity.currentFsCal = userFs
                                    activity.maxFsCal =
                                        activity.gradeInfoMap[activity.currentGrade.toString()]!!.gradeFs
                                }
                            }
                        }

                        // The progress bar takes whole numbers, so both values are converted with
                        // toInt before they are set.
                        it.progressBar.max = activity.maxFsCal!!.toInt()
                        it.progressBar.progress = activity.currentFsCal!!.toInt()

                        // The label uses the same current and max values as the bar, e.g. "150 /
                        // 300" in MvpUtils.format's notation.
                        activity.binding!!.setAdText(
                            MvpUtils.format(activity.currentFsCal!!) + " / " + MvpUtils.format(activity.maxFsCal!!))
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.toast_004), Toast.LENGTH_LONG).show()
                }
            }
        }.onFailure {
            // A failed request dismisses the dialog and shows the same toast as a non-20000
            // response, so the user sees one message for both cases.
            if (showLoading) activity.loadingDialog.dismiss()
            Toast.makeText(activity, activity.getString(R.string.toast_004), Toast.LENGTH_LONG).show()
        }
    }

}
