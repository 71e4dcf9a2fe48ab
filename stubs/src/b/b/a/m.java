// Stand-in for the obfuscated compat activity b.b.a.m: an AppCompatActivity.
package b.b.a;

import androidx.appcompat.app.AppCompatActivity;

public class m extends AppCompatActivity {
}
