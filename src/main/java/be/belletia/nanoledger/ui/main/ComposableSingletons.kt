/*
 * Holds eleven fixed composable lambdas, each showing one Material icon or text label with its
 * text taken from a string resource, or in one case nothing at all. As vals of an object, each
 * lambda is built once when the object is initialized and then shared, with no state held between
 * them. Strings and theme colors are read inside the lambdas, so they resolve against the current
 * locale and theme at composition time.
 */
package be.belletia.nanoledger.ui.main

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import be.belletia.nanoledger.R

internal object ComposableSingletonsMainActivity {
  internal val addIcon: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Default.Add, contentDescription = stringResource(id = R.string.add))
  }

  internal val appNameTitle: @Composable () -> Unit = @Composable {
    Text(text = stringResource(id = R.string.app_name))
  }

  internal val searchIcon: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Filled.Search, contentDescription = stringResource(id = R.string.search))
  }

  internal val stopSelectionIcon: @Composable () -> Unit = @Composable {
    // This uses the same arrow as the stop-searching lambda below, but a different content
    // description, so screen readers can tell the two back actions apart.
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(id = R.string.stop_selection))
  }

  internal val settingsIcon: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Default.Settings, contentDescription = stringResource(id = R.string.settings))
  }

  /**
   * This renders nothing, for a composable slot that must be filled but should stay empty.
   */
  internal val empty: @Composable () -> Unit = @Composable { }

  internal val copyAndEditIcon: @Composable () -> Unit = @Composable {
    // The icon is loaded as a painter from an app drawable resource instead of an ImageVector from
    // the Icons set.
    Icon(painter = painterResource(id = R.drawable.baseline_difference_24), contentDescription = stringResource(id = R.string.copy_and_edit))
  }

  internal val editIcon: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Filled.Edit, contentDescription = stringResource(id = R.string.edit))
  }

  internal val deleteIcon: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(id = R.string.delete))
  }

  internal val stopSearchingIcon: @Composable () -> Unit = @Composable {
    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(id = R.string.stop_searching))
  }

  internal val searchPlaceholder: @Composable () -> Unit = @Composable {
    // onPrimary is read from MaterialTheme during composition, so the label follows theme changes.
    Text(text = stringResource(id = R.string.search), color = MaterialTheme.colorScheme.onPrimary, fontWeight = FontWeight.Normal)
  }
}
