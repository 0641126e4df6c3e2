package filter

import farm.soft.field.works.helpers.AppContextHolder
import databinding.FragmentFilterBinding
import farm.soft.field.works.screens.main.view.MainActivity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

/**
 * Диалог со списком элементов и полем поиска для их фильтрации.
 */
class FilterFragment : DialogFragment() {

    var binding: FragmentFilterBinding? = null
    val textWatcher = SearchTextWatcher(this)
    val editorActionListener = SearchEditorActionListener(this)

    @JvmField
    var items = ArrayList<ItemData>()
    @JvmField
    var onItemSelected: (ItemData) -> Any? = SelectionCallback.DEFAULT_CALLBACK

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Настройка диалогового окна
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Инициализация привязки данных
        binding = FragmentFilterBinding.inflate(inflater, container, false)

        // Настройка обработчика нажатия кнопки закрытия
        binding?.closeButton?.setOnClickListener(DialogClickListener(this, 0))

        // Создание и настройка адаптера для RecyclerView
        val adapter = ItemAdapter().apply {
            // The adapter gets a copy of the list, so clearing and refilling it in filterItems
            // never empties the fragment's own items, which stay the source for every filter pass.
            items = this@FilterFragment.items.clone() as MutableList<ItemData>
            // The fragment's listener is looked up on each click, so assigning a new listener
            // after the view is created still takes effect.
            listener = { item ->
                this@FilterFragment.onItemSelected.invoke(item)
            }
        }

        // Назначение адаптера для RecyclerView
        binding?.recyclerView?.adapter = adapter

        adapter.notifyDataSetChanged()

        // Добавление слушателей для поля поиска
        binding?.searchField?.addTextChangedListener(textWatcher)
        binding?.searchField?.setOnEditorActionListener(editorActionListener)
        binding?.searchField?.setOnClickListener {
            // Заглушка для обработки клика
        }

        // Установка пустого текста в поле поиска
        binding?.searchField?.setText("")
        // The watcher is added before the field is cleared, so setting the empty text already ran
        // filterItems once, with every item shown.
        binding?.searchField?.requestFocus() // фокус на поле для ввода текста

        // Back presses and taps outside no longer close the dialog, so the close button is the
        // only way out.
        isCancelable = false // запрет возможности закрывать диалоговое окно

        // Возврат корневого представления
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Вызовем клавиатуру
            val inputManager = (AppContextHolder.provider.activity as MainActivity).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any failure here, such as the activity not being MainActivity, is only logged and
            // the dialog still opens.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            Log.d("LGG", "${e.message}")
        }
    }

    /**
     * Функция для фильтрации списка элементов в соответствии с заданным фильтром.
     */
    fun filterItems() {
        val filteredList = ArrayList<ItemData>()
        // This cast needs the view from onCreateView, because the adapter is only assigned there.
        val adapter = binding?.recyclerView?.adapter as ItemAdapter
        val filter = binding?.searchField?.text?.toString()

        // The match is a case-insensitive substring test. An empty filter matches every item, so
        // clearing the field shows the full list again.
        val items = items.filter { item ->
            item.title!!.contains(filter!!, ignoreCase = true)
        }

        if (items.isNotEmpty()) {
            items.forEach { item ->
                filteredList.add(item)
            }
        }
        // This changes only the adapter's copy. The fragment's items are never modified here.
        adapter.items.clear() // очистка данных адаптера
        adapter.items.addAll(filteredList) // задание отфильтрованных данных
        adapter.notifyDataSetChanged() // обновление данных в адаптере
    }

    fun hideKeyboard() {
        try {
            val inputMethodManager = (AppContextHolder.provider.activity as MainActivity).getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        } catch (e: Exception) {
            Log.d("LGG", "Error hide keyboard in filter")
        }
        // This line is logged even when hiding failed.
        Log.d("LGG", "Hide keyboard")
    }

    /**
     * Класс SearchTextWatcher представляет собой наблюдатель за изменением текста в поле ввода.
     * Когда текст в поле ввода изменяется, метод onTextChanged() вызывает метод filterItems() для фильтрации списка элементов в соответствии с заданным фильтром.
     */
    class SearchTextWatcher(private val fragment: FilterFragment) : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Filtering runs on every text change, so each keystroke rebuilds the adapter list.
            fragment.filterItems()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Класс SearchEditorActionListener представляет собой обработчик действий на клавиатуре в поле ввода.
     * Когда пользователь нажимает кнопку поиска на клавиатуре, метод onEditorAction() вызывает метод filterItems() для фильтрации списка элементов в соответствии с заданным фильтром.
     */
    class SearchEditorActionListener(private val fragment: FilterFragment) : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Other actions return false so the system's default handling for them still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyboard is hidden before the list is refreshed.
                fragment.hideKeyboard()
                fragment.filterItems()
                return true
            }
            return false
        }
    }
}
