/*
 * Captures ModelInstaWithLogin for Gson; the Kotlin nullable mark is erased at runtime.
 */
package app.callbacks

import com.google.gson.reflect.TypeToken
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstaWithLogin

class InstaLoginTypeToken4 : TypeToken<ModelInstaWithLogin?>()
