/*
 * Restores saved events from a remote node into the local ContentTable when the dialog it listens
 * to is dismissed. onDismiss clears viewModel.ready, reads the child named by
 * restoreConfig.element, and each listener sets ready back to true before showing a toast. On
 * success, each item in the stored list is inserted unless a row with the same time already
 * exists, and then a restoreCompleted flag is written to the MoneyManager preferences.
 */
package app.backup

import android.content.ContentValues
import android.content.Context
import android.util.Log
import app.db.DatabaseHelper
import app.util.AppUtils
import app.util.DialogCallback
import com.valvotra.managermoney.R
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * restoreConfig is read only when onDismiss runs, so the node key is whatever its element holds at
 * that moment, not at construction.
 */
class RestoreManager(private val viewModel: BackupViewModel, private val restoreConfig: Ref.ObjectRef<String?>) :
    DialogCallback {

    override fun onConfirm() {

    }

    override fun onDismiss() {
        // ready stays false until one of the two listeners runs, and both of them set it back to
        // true.
        viewModel.ready.value = false
        val storageRef = viewModel.database.child(restoreConfig.element)
        storageRef.get()
            .addOnSuccessListener { dataSnapshot ->
                viewModel.ready.value = true
                // The message starts as the no-data text and is replaced only when the snapshot
                // has a value, so an empty node still ends in a toast.
                var restoredMessage = viewModel.context.resources.getString(
                    R.string.restore
                ) + " No data!"
                val eventsValue = dataSnapshot.value
                if (eventsValue != null) {
                    restoredMessage = viewModel.context.resources.getString(
                        R.string.restore
                    ) + " Completed!"
                    // The stored value must be a list of maps, and the casts throw otherwise. Keys
                    // map to columns: content, time, money, colorPosition -> position, color.
                    for (tempFileRef in eventsValue as List<*>) {
                        val itemValue = tempFileRef as Map<*, *>

                        // Only items whose time is not yet stored in the database are added.
                        val timeStampInRestoreSet = "${itemValue["time"]}".toLong()
                        val itemRestoreId = "${itemValue["content"]}"
                        val db = DatabaseHelper.getInstance(viewModel.context)
                        val format = Calendar.getInstance()
                        format.timeInMillis = timeStampInRestoreSet
                        val month =
                            AppUtils.padTwoDigits(format.get(Calendar.MONTH) + 1)
                        val years = format.get(Calendar.YEAR)
                        // The time alone identifies a duplicate: if two items share a time, the
                        // first is inserted and the second is logged and skipped.
                        val query = "SELECT * FROM ContentTable WHERE time = " + timeStampInRestoreSet
                        val events = db.cursorToEvents(db.writableDatabase.rawQuery(query, null))
                        if (events.isEmpty()) {
                            val restoreDB = DatabaseHelper.getInstance(viewModel.context)
                            val money =
                                "${itemValue["money"]}".toDouble()
                            val position = "${itemValue["colorPosition"]}".toInt()
                            val color = "${itemValue["color"]}".toInt()
                            val writableDatabase = restoreDB.writableDatabase
                            val values = ContentValues()
                            values.put("contents", itemRestoreId)
                            values.put("time", timeStampInRestoreSet)
                            values.put("money", money)
                            values.put("position", position)
                            values.put("color", color)
                            writableDatabase.insert("ContentTable", null, values)
                            writableDatabase.close()
                        } else {
                            Log.d(
                                viewModel.className,
                                "No add item at $itemRestoreId"
                            )
                        }
                    }

                    val editor = viewModel.context.getSharedPreferences(
                        "MoneyManager",
                        Context.MODE_PRIVATE
                    ).edit()
                    // The flag is written only after every item is processed, and only when the
                    // snapshot held data; commit writes it synchronously.
                    editor.putBoolean("restoreCompleted", true)
                    editor.commit()
                }
                AppUtils.showToast(viewModel.context, restoredMessage)
            }
            .addOnFailureListener {
                Log.e(viewModel.className, "addOnFailureListener")
                // On failure nothing is written to the database and the restoreCompleted flag is
                // left as it was.
                viewModel.ready.value = true
                AppUtils.showToast(
                    viewModel.context,
                    viewModel.context.resources.getString(R.string.restore) + " fail!"
                )
            }
    }
}
