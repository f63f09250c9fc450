/*
 * Turns text-editing data into platform form: ParcelUtils writes nullable parcelables and binders
 * into a Parcel, while EditingState and TextConfiguration are built from the JSON objects the
 * framework sends. The JSON getters throw when a required key is missing, and TextConfiguration
 * also rejects an input type name it does not know.
 */
package app.platform.channels

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import io.flutter.plugin.editing.TextInputPlugin
import org.json.JSONObject

object ParcelUtils {
    /** A presence flag (0 for null, else 1) followed by the value. */
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            // A reader must read this flag first; nothing else is written after a 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    @JvmStatic
    fun writeBinder(parcel: Parcel, binder: IBinder?) {
        parcel.writeStrongBinder(binder)
    }
}

/** The text, selection and composing range the framework sends for the edited field. */
data class EditingState(val text: String, val selectionBase: Int, val selectionExtent: Int, val composingBase: Int, val composingExtent: Int) {
    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject) = EditingState(
            json.getString("text"), json.getInt("selectionBase"), json.getInt("selectionExtent"),
            json.getInt("composingBase"), json.getInt("composingExtent")
        )
    }
}

/** A text client's configuration: the keyboard kind (1-based in INPUT_TYPES) and its autofill id. */
class TextConfiguration(inputType: TextInputPlugin.InputKind, autofill: TextInputPlugin.AutofillInfo?) :
    TextInputPlugin.Configuration(inputType, autofill) {
    companion object {
        private val INPUT_TYPES = listOf(
            "text", "datetime", "name", "address", "number", "phone", "multiline",
            "emailAddress", "url", "visiblePassword", "none", "webSearch", "twitter"
        )

        @JvmStatic
        fun fromJson(json: JSONObject): TextConfiguration {
            // getJSONObject and getString throw a JSONException if inputType or its name is
            // absent.
            val name = json.getJSONObject("inputType").getString("name")
            // Example: "TextInputType.emailAddress" becomes "emailAddress", which is index 7 and
            // so kind 8; a name without the prefix is looked up unchanged.
            val index = INPUT_TYPES.indexOf(name.removePrefix("TextInputType."))
            if (index < 0) throw NoSuchFieldException("No such TextInputType: $name")
            // Autofill is optional, but when its object is present, uniqueIdentifier is required.
            val autofill = json.optJSONObject("autofill")?.let { TextInputPlugin.AutofillInfo(it.getString("uniqueIdentifier")) }
            return TextConfiguration(TextInputPlugin.InputKind(index + 1), autofill)
        }
    }
}
