-- Chat server for the app's XMPP core (co.weldania.xmpp.XMPPManager): Debian's prosody on loopback.
-- Start it with prosody/start.sh (data, pid and log under PROSODY_DATA, default /tmp/prosody-videochat).
local data = os.getenv("PROSODY_DATA") or "/tmp/prosody-videochat"

run_as_root = true
pidfile = data .. "/prosody.pid"
data_path = data
log = { info = data .. "/prosody.log"; error = data .. "/prosody.err" }

admins = { }
modules_enabled = {
	"roster"; "saslauth"; "disco"; "presence"; "message"; "iq";
	"register"; "offline"; "vcard"; "ping"; "private"; "blocklist"; "posix";
}
modules_disabled = { "s2s"; "tls"; "limits" }
certificates = data

-- Loopback only, plain auth, no TLS: the app connects with Smack's SecurityMode.disabled.
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"

-- The API server replacement registers the accounts it hands out by in-band registration (XEP-0077).
allow_registration = true
min_seconds_between_registrations = 0
registration_throttle_max = 100000

VirtualHost "localhost"
