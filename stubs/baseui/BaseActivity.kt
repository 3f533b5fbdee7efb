// Stands in for the screens' base activity (also the code's i.n_2): an AppCompatActivity.
package baseui

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
