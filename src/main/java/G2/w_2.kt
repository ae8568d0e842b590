package G2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

/** viewModelFactory { initializer { … } }'s builder; the Int is the merged class's kind (4 is this builder). */
class w_2(kind: Int) {
    private val builder = InitializerViewModelFactoryBuilder()

    /** addInitializer(clazz, initializer). */
    @Suppress("UNCHECKED_CAST")
    fun a(clazz: KClass<*>, initializer: Function1<*, *>) =
        builder.addInitializer(clazz as KClass<ViewModel>, initializer as CreationExtras.() -> ViewModel)

    /** build(). */
    fun c(): ViewModelProvider.Factory = builder.build()
}
