/*
 * Shows a searchable printer-model picker: a search field on top, a category column on the left
 * and the matching models on the right, with an empty-result image covering both when nothing
 * matches. PrinterModelScreen holds the keyword, the filtered models, the categories derived from
 * them and the picked model. SearchEdit writes the keyword, which refilters the models and scrolls
 * the model list back to the top. Clicking a category scrolls the model list to that category's
 * first model, and when a model-list scroll stops, the category highlight follows the first
 * visible model.
 */
package app.printer.model

import android.app.Activity
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.printer.common.isValidMachine
import coil.compose.AsyncImage
import com.pelvelix.newprint.R
import com.dorvivia.api.bean.DeviceMachine
import com.pelvelix.newprint.base.AppState

/**
 * Takes the machines to choose from and a callback for picks, which may be null; the screen keeps
 * its own selection state, so callers learn of a pick only through onClick.
 */
@Preview
@Composable
fun PrinterModelScreen(
    list: List<DeviceMachine> = emptyList(),
    onClick: ((item: ModelData) -> Unit)? = null
) {
    Log.d("PrinterModelScreen", "PrinterModelScreen ...")
    val context = LocalContext.current
    val machineList = list

    // The search keyword; an empty string means no filtering.
    val keyword = remember {
        mutableStateOf("")
    }

    // Keyed on machineList, so a new list rebuilds the derivation, while keyword changes are
    // picked up because derivedStateOf reads keyword.value. With an empty keyword all machines
    // pass; otherwise only names containing it ignoring case pass. So keyword "ab" keeps "LAB-1"
    // and drops any machine whose name is null.
    val modelList by remember(machineList) {
        Log.d("PrinterModelScreen", "PrinterModelScreen modelList...")
        derivedStateOf {
            machineList.filter {
                keyword.value.isEmpty() || it.name?.contains(keyword.value, ignoreCase = true) == true
            }.map {
                ModelData(model = it)
            }
        }
    }

    // Built from the filtered models, so categories with no matching model disappear while
    // searching. Order follows the first model of each category, and distinctBy keeps the first
    // entry per id. Entries with a null or empty id, or an empty name, are removed afterwards, so
    // a model whose categoryName is null still appears under DEFAULT_CATEGORY_NAME.
    val categoryList by remember(machineList) {
        Log.d("PrinterModelScreen", "PrinterModelScreen categoryList...")
        derivedStateOf {
            modelList.map {
                ModelCategory(it.categoryId, it.model?.categoryName ?: DEFAULT_CATEGORY_NAME)
            }.distinctBy {
                it.id
            }.filter {
                !it.id.isNullOrEmpty()
            }.filter {
                !it.name.isNullOrEmpty()
            }
        }
    }

    val listState = rememberLazyListState()

    // Read on every recomposition; used only to preselect a model when the user has not picked one
    // that is still listed.
    val machine = AppState.getSelectedMachine()

    val selected =
        remember {
            mutableStateOf<ModelData?>(null)
        }

    // keep the picked model while it is still listed, otherwise match the current machine by id, then by name
    val current = selected.value
    // Computed anew on each recomposition rather than remembered, so it follows both the filter
    // and the app's selected machine. Only entries with type 1 can match. The machine's id is
    // tried only when non-zero and its name only when non-empty, each against models that pass
    // isValidMachine.
    val selectedItem: ModelData? =
        if (current != null && modelList.any { it.type == 1 && it.name == current.name }) {
            current
        } else if (machine != null) {
            val byId = if (machine.id != 0) {
                modelList.firstOrNull {
                    it.type == 1 && it.model.takeIf { model -> isValidMachine(model) }?.id == machine.id
                }
            } else {
                null
            }
            byId ?: if (!machine.name.isNullOrEmpty()) {
                modelList.firstOrNull {
                    it.type == 1 && it.model.takeIf { model -> isValidMachine(model) }?.name == machine.name
                }
            } else {
                null
            }
        } else {
            null
        }

    // index of the model list to scroll to, -1 for none
    val scrollIndex = remember {
        mutableStateOf(-1)
    }

    // counts category clicks, so a click that gives the same index still scrolls
    val scrollRequest = remember {
        mutableStateOf(0)
    }

    // Keyed on the index value and the click count, so choosing the category that produced the
    // current index again scrolls a second time. A value of -1 means no scroll.
    LaunchedEffect(scrollIndex.value, scrollRequest.value) {
        if (scrollIndex.value >= 0) {
            listState.scrollToItem(scrollIndex.value)
        }
    }

    // Runs on first composition and on every keyword change, returning the refiltered list to its
    // first item so an old scroll offset does not point past the end of a shorter list.
    LaunchedEffect(keyword.value) {
        listState.scrollToItem(0)
    }

    // Reset whenever the keyword or machine list changes, starting from the category of the first
    // visible model; with no models at that index it falls back to DEFAULT_CATEGORY_ID.
    val selectedCategory = remember(keyword.value, machineList) {
        Log.d("PrinterModelScreen", "PrinterModelScreen selectCategory...")
        mutableStateOf(
            modelList.getOrNull(listState.firstVisibleItemIndex)?.categoryId ?: DEFAULT_CATEGORY_ID
        )
    }

    // Restarts each time scrolling starts or stops, but acts only on stop. It then moves the
    // highlighted category to the first visible model's category, so manual scrolling keeps the
    // left column in step. An index outside the list leaves the highlight unchanged.
    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress) {
            modelList.getOrNull(listState.firstVisibleItemIndex)?.categoryId?.let {
                selectedCategory.value = it
            }
        }
    }

    Column(
        Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.common_bg))
            .imePadding()
    ) {
        Log.d("PrinterModelScreen", "SearchEdit out...")
        val source = remember {
            MutableInteractionSource()
        }
        SearchEdit(keyword, source)

        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Column(Modifier.fillMaxSize()) {
                Row(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {

                    // Takes about a third of the row width (0.32 against 0.68 for the models); the
                    // nested-scroll interop connection lets each list pass scroll deltas to an
                    // enclosing Android View that supports nested scrolling.
                    CategoryList(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(0.32f)
                            .background(colorResource(id = R.color.common_white_bg))
                            .nestedScroll(rememberNestedScrollInteropConnection()),
                        list = categoryList,
                        selectedId = selectedCategory.value
                    ) { category ->
                        selectedCategory.value = category.id ?: DEFAULT_CATEGORY_ID
                        // indexOfFirst gives -1 when no filtered model has this category, so the
                        // highlight changes but the model list does not move.
                        scrollIndex.value = modelList.indexOfFirst { it.categoryId == category.id }
                        scrollRequest.value++
                    }

                    ModelList(
                        modifier = Modifier
                            .padding(start = 12.dp, top = 8.dp, end = 16.dp, bottom = 10.dp)
                            .fillMaxSize()
                            .weight(0.68f)
                            .nestedScroll(rememberNestedScrollInteropConnection()),
                        list = modelList,
                        selected = selectedItem,
                        state = listState,
                    ) {
                        // Stored before the callback so the check mark moves to this model at
                        // once; it stays while a type 1 entry with the same name remains in the
                        // list.
                        selected.value = it
                        if (onClick != null) {
                            onClick(it)
                        }
                    }
                }
            }

            // Drawn after the lists inside the same Box, so this white layer covers the whole area
            // below the search field, category column included, whenever the filter leaves no
            // model.
            if (modelList.isEmpty())
                Box(Modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_searchnull),
                        contentDescription = "",
                        tint = Color.Unspecified
                    )
                }
        }
    }
}

/***
 * search edit
 */
@Composable
fun SearchEdit(
    state: MutableState<String> = mutableStateOf(""),
    source: MutableInteractionSource? = null
) {
    // Pads the field 6dp at the start and 16dp at the end. Input is capped at 20 characters on one
    // line, and the trailing clear icon appears only while text is present.
    Box(
        modifier = Modifier
            .padding(
                start = 6.dp,
                end = 16.dp,
                top = 8.dp,
                bottom = 12.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Log.d("PrinterModelScreen", "SearchEdit in...")

        CustomTextField(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = 36.dp)
                .background(colorResource(id = R.color.common_search_bg), shape = RoundedCornerShape(10.dp))
                .padding(horizontal = 12.dp, vertical = 6.dp),
            state = state,
            hint = stringResource(id = R.string.please_enter_product_name),
            fontSize = 14.sp,
            source = source,
            maxLines = 1,
            maxLength = 20,
            leadingIcon = {

            },
            trailingIcon = {
                if (state.value.isNotEmpty())
                    Image(
                        painter = painterResource(id = R.drawable.ic_delete),
                        contentDescription = null,
                        modifier =
                        Modifier
                            .size(20.dp)
                            .clickable {
                                // When the state is PrinterModelScreen's keyword, clearing it
                                // restores the full list and, through that screen's keyword
                                // effect, scrolls it back to the top.
                                state.value = ""
                            }
                    )
            },
        )
    }
}

/**
 * A one-row text field with optional icons on either side, each centred vertically; the field
 * takes all width the icons leave, and the hint is drawn only while the value is empty.
 */
@Composable
fun CustomTextField(
    modifier: Modifier = Modifier,
    state: MutableState<String> = mutableStateOf(""),
    hint: String = "please input...",
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    fontSize: TextUnit = MaterialTheme.typography.titleMedium.fontSize,
    color: Color? = null,
    hintFontSize: TextUnit? = null,
    source: MutableInteractionSource? = null,
    maxLines: Int = 1,
    maxLength: Int = Int.MAX_VALUE,
    leadingIcon: @Composable () -> Unit = {},
    trailingIcon: @Composable () -> Unit = {}
) {
    // hint falls back to the text size and a half transparent text color
    val hintSize = hintFontSize ?: fontSize
    val hintColor = color ?: textColor.copy(alpha = 0.5f)
    Row(modifier = modifier) {
        Box(Modifier.align(Alignment.CenterVertically)) {
            leadingIcon()
        }
        BasicTextField(
            value = state.value,
            onValueChange = {
                if (it.length <= maxLength) {
                    // An edit that would exceed maxLength is dropped whole, not cut: pasting 25
                    // characters into an empty field with maxLength 20 leaves it empty.
                    state.value = it
                }
            },
            modifier = Modifier.align(Alignment.CenterVertically).weight(1f),
            textStyle = LocalTextStyle.current.copy(color = textColor),
            singleLine = maxLines == 1,
            maxLines = maxLines,
            interactionSource = source,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The hint sits under the inner field in the same Box, so the cursor draws
                    // over the spot where the hint starts.
                    if (state.value.isEmpty()) {
                        Text(
                            text = hint,
                            color = hintColor,
                            fontSize = hintSize,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    innerTextField()
                }
            }
        )
        Box(Modifier.align(Alignment.CenterVertically)) {
            trailingIcon()
        }
    }
}

/***
 * @param title for current page title default "title"
 * @param modifier for you can custom header，minimum height 48dp
 */
@Composable
fun ActivityHeader(
    modifier: Modifier = Modifier,
    title: String = "title"
) {

    Log.d("PrinterModelScreen", "ActivityHeader...")

    // The back image is aligned to the start and the title to the centre of the full width, so the
    // title stays centred whatever the icon's size.
    Box(
        modifier =
        modifier
            .background(Color.White)
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 48.dp)
            .padding(horizontal = 6.dp),
    )
    {

        val context = LocalContext.current
        // The touch area is the full 40dp, because the 8dp padding comes after clickable and
        // leaves 24dp for the drawn icon; when the context is not an Activity a tap does nothing.
        Image(
            painter = painterResource(id = R.drawable.ic_backward),
            contentDescription = "",
            modifier =
            Modifier
                .align(Alignment.CenterStart)
                .size(40.dp)
                .clickable(onClick = {
                    (context as? Activity)?.finish()
                })
                .padding(8.dp)
        )

        Text(
            title,
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(id = R.color.common_black),
            fontSize = 17.sp
        )

    }
}

/**
 * Keeps its own scroll state and animates the selected category into view whenever selectedId
 * changes; an id not in the list leaves the scroll where it is. Because the effect is keyed only
 * on selectedId, a new list with the same id does not scroll again.
 */
@Composable
private fun CategoryList(
    modifier: Modifier,
    list: List<ModelCategory> = emptyList(),
    selectedId: String = DEFAULT_CATEGORY_ID,
    onClick: (ModelCategory) -> Unit = {}
) {
    Log.d("PrinterModelScreen", "CategoryList ... ")

    val listState = rememberLazyListState()

    LaunchedEffect(key1 = selectedId) {
        val index = list.indexOfFirst { it.id == selectedId }
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }

    LazyColumn(modifier = modifier, state = listState) {

        items(list) {

            ModelCategoryItem(it, selectedId == it.id) {
                onClick(it)
            }

        }
    }
}


/**
 * Rows are at least 60dp high, and IntrinsicSize.Min lets the 3dp accent bar fill exactly the
 * row's height even when the name wraps; the bar animates in and out with AnimatedVisibility as
 * the selection changes.
 */
@Composable
fun ModelCategoryItem(
    category: ModelCategory,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {

    Box(
        modifier =
        Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 60.dp)
            .height(IntrinsicSize.Min)
            .background(if (selected) colorResource(id = R.color.common_bg) else colorResource(id = R.color.common_page_bk))
            .clickable(onClick = onClick)
    ) {
        AnimatedVisibility(selected) {
            Box(
                Modifier
                    .width(3.dp)
                    .fillMaxHeight()
                    .background(colorResource(id = R.color.common_main))
                    .align(Alignment.CenterStart)
            )
        }

        Text(
            category.name, modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.Center)
                .padding(horizontal = 6.dp, vertical = 4.dp),
            color = if (selected) colorResource(id = R.color.common_main) else colorResource(id = R.color.common_text_gray),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )

    }
}

/**
 * Uses the LazyListState passed in, which PrinterModelScreen scrolls and whose first visible index
 * it reads. Items are spaced 8dp, and the selected row is found by comparing each entry to
 * selected with ==.
 */
@Composable
private fun ModelList(
    modifier: Modifier,
    state: LazyListState = rememberLazyListState(),
    list: List<ModelData> = emptyList(),
    selected: ModelData? = null,
    onClick: ((ModelData) -> Unit)? = null
) {
    Log.d("PrinterModelScreen", "ModelList...")

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        state = state
    ) {
        items(list) {

            ModelItem(it.name, it.icon, selected = it == selected,) {
                onClick?.invoke(it)
            }

        }
    }

}

/**
 * Centres the name between two 24dp divider lines, each 1dp high.
 */
@Composable
public fun ModelTitle(name: String) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            Modifier
                .width(24.dp)
                .height(1.dp)
                .background(colorResource(id = R.color.common_divide_line))
        )

        Text(
            name,
            modifier = Modifier
                .wrapContentSize()
                .padding(horizontal = 8.dp),
            color = colorResource(id = R.color.common_wating_text),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )

        Box(
            Modifier
                .width(24.dp)
                .height(1.dp)
                .background(colorResource(id = R.color.common_divide_line))
        )

    }

}


/**
 * A null onClick is replaced by a no-op, so the row stays clickable. Coil loads the icon, showing
 * place_model while loading and load_img_failed on error. Names over two lines end in an ellipsis,
 * and the check image appears only when selected.
 */
@Composable
fun ModelItem(
    name: String,
    icon: String? = null,
    selected: Boolean = false,
    onClick: (() -> Unit)? = {}
) {
    Row(
        Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 72.dp)
            .height(IntrinsicSize.Min)
            .background(
                colorResource(id = R.color.common_white_bg),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick ?: {})
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = icon,
            contentDescription = "",
            Modifier.size(52.dp),
            placeholder = painterResource(id = R.drawable.place_model),
            error = painterResource(id = R.drawable.load_img_failed)
        )

        Text(
            name,
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .padding(horizontal = 10.dp),
            color = colorResource(id = R.color.common_text_black),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        if (selected)
            Image(
                painter = painterResource(id = R.drawable.ic_bottom_select_h),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
    }

}

/**
 * Fallback id for the highlighted category when no model sits at the first visible index or a
 * clicked category has a null id.
 */
const val DEFAULT_CATEGORY_ID = "__default__"

/**
 * Category name used for models whose categoryName is null.
 */
const val DEFAULT_CATEGORY_NAME = "other"
