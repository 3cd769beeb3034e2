/*
 * Captures ModelInstagramResponse for Gson; the Kotlin nullable mark is erased at runtime.
 */
package app.callbacks

import com.google.gson.reflect.TypeToken
import com.norbelor.socialdownloader.models.storymodels.ModelInstagramResponse

class StoryResponseTypeToken1 : TypeToken<ModelInstagramResponse?>()
