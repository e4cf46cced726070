package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class CameraActivity : ComponentActivity() {
    
    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            // Filter permissions that weren't granted
            val deniedPermissions = permissions.filter { !it.value }
            val deniedPermissionNames = deniedPermissions.keys.toList()
            
            // If any permission was denied, handle it
            if (deniedPermissionNames.isNotEmpty()) {
                // Determine which permission group was denied
                val deniedGroup = when {
                    // Camera is checked first, so its message wins when camera and storage are
                    // both denied.
                    deniedPermissionNames.contains(Manifest.permission.CAMERA) -> "Camera permission is required to capture images."
                    deniedPermissionNames.any { it in listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) } -> "Storage permission is required to save and access images."
                    else -> "Some permissions were denied."
                }
                
                // Show a toast explaining why the permission is needed
                android.widget.Toast.makeText(
                    this,
                    "$deniedGroup Please grant permissions in Settings.",
                    android.widget.Toast.LENGTH_LONG
                ).show()
                
                // Check if we should show rationale for any denied permission
                val shouldShowRationale = deniedPermissionNames.any { 
                    shouldShowRequestPermissionRationale(it) 
                }
                
                // False for every denied permission means Settings opens right after the toast.
                // This is the case after "Don't ask again", and the dialog itself is never
                // reopened here.
                if (!shouldShowRationale) {
                    // If we shouldn't show rationale, the user has denied with "Don't ask again"
                    // or the permission hasn't been requested before
                    val intent = android.content.Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    ).apply {
                        val uri = android.net.Uri.fromParts("package", packageName, null)
                    data = uri
                }
                    startActivity(intent)
                }
            }
        }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The UI is composed before and regardless of the permission result.
        setContent {
            AppTheme {
                CamScannerApp()
            }
        }
        
        // Camera is always requested. Storage uses READ_MEDIA_IMAGES on API 33+ and the legacy
        // read permission below that, plus the legacy write permission below API 30.
        val requiredPermissions = mutableListOf(Manifest.permission.CAMERA)
        
        // Add storage permissions based on Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions.add(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            requiredPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                requiredPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        
        if (requiredPermissions.isNotEmpty()) {
            val needRequest = requiredPermissions.any {
                ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
            }
            if (needRequest) {
                // All required permissions are requested together, including any already granted,
                // whenever at least one is missing.
                requestPermissionLauncher.launch(requiredPermissions.toTypedArray())
            }
        }
    }
}
