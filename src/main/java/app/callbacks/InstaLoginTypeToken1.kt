/*
 * Captures ModelInstaWithLogin as a full type for Gson to parse into.
 */
package app.callbacks

import com.google.gson.reflect.TypeToken
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstaWithLogin

class InstaLoginTypeToken1 : TypeToken<ModelInstaWithLogin>()
